package com.qd.onlineschool.model;

/**
 * Describes one integral record with its order number, count, time and description.
 */
public class IntegralBean {

    public String OrderNumber;
    public int Count;
    public String AddTime;
    public String Desc;
    public int Id;
}
