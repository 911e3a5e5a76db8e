package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * An invite code together with the share link that goes with it, both as strings.
 */
public class InviteInfoBean extends BaseBean {
	public String inviteCode;
	public String shareUrl;
}
