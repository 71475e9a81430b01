package com.qd.onlineschool.model;

/**
 * Describes a coupon with its id, title, amount, applicable course ids, type, status and the time
 * fields stored as strings.
 */
public class CouponBean {

    public String CouponId;
    public String CouponTitle;
    public String FailureTime;
    public double Amount;
    public String CourseIds;
    public String Remark;
    public int Type;
    public String StartValidTime;
    public String OrderNumber;
    public String Status;
    public String UseTime;
}
