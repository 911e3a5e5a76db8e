// Stand-in for Umeng share (outside service, not served): only the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SMS
}
