package com.qd.onlineschool.model;

/**
 * Describes a test date option with type name, count, begin and end times, and an isSelected flag.
 */
public class LanguageTestTimeBean {

    public String Id;
    public String TestTypeName;
    public int Count;
    public String BeginTime;
    public String EndTime;
    public boolean isSelected;
}
