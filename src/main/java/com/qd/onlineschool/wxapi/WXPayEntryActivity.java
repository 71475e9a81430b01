package com.qd.onlineschool.wxapi;

/**
 * Receives WeChat's replies to payment requests (WeChat looks for this class by name) and, like
 * WXEntryActivity, posts each one as a WxPayEvent.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
