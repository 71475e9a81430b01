package com.qd.onlineschool.model;

/**
 * Holds four display strings: class type, hour, student and price.
 */
public class HotRecommendValue {
    public String classType;
    public String hour;
    public String student;
    public String price;
}
