package com.qd.onlineschool.model;

/**
 * Carries a push target: page location, page type and content id.
 */
public class PushMessageBean {

    public int PageLocation;
    public int PageType;
    public String ContentId;
}
