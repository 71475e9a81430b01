package com.qd.onlineschool.model;

/**
 * WeChat's OAuth access-token reply, read as is. Only the two ids that the login goes on with.
 */
public class WxBean {
    public String openid;
    public String unionid;
}
