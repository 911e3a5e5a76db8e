package cn.com.pl.base_v2.rx;

import cn.com.pl.ActivitySupport;

/**
 * Activity base of the RxJava 2 stack: lifecycle binding comes from ActivitySupport.
 */
public abstract class RxBaseActivity extends ActivitySupport {
}
