package com.qd.onlineschool.model;

/**
 * Describes a branch school with its code, two URLs, a remark and an isSelected flag.
 */
public class BranchSchoolBean {
    public int Id;
    public String Name;
    public String Coding;
    public String PcUrl;
    public String YdUrl;
    public String Remark;
    public boolean isSelected;
}
