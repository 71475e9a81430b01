package com.qd.onlineschool.model;

import com.qd.onlineschool.helper.DecimalTruncator;

/**
 * Describes one search hit with content type, title, cover, generic fields, times and a label;
 * getPrice returns the price text with two decimals.
 */
public class SearchResultBean {
    public int ContentType;
    public String Id;
    public String Price;
    public String Title;
    public String CoverImg;
    public String Field2;
    public String Field1;
    public String Field4;
    public String BeginTime;
    public String EndTime;
    public String Label;
    public int UnixTime;

    public String getPrice() {
        // Price is already a String, so + "" passes it on unchanged, or passes "null" when Price
        // is null.
        return new DecimalTruncator().formatDecimal(Price + "", 2);
    }
}
