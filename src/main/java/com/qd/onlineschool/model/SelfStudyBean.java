package com.qd.onlineschool.model;

/**
 * Describes a self-study article with title, cover, abstract, content, view count, category names
 * and an IsOn flag.
 */
public class SelfStudyBean {

    public String Id;
    public String Title;
    public String CoverImg;
    public String Abstract;
    public String Content;
    public String ContentText;
    public String AddTime;
    public int Type;
    public int PageView;
    public String SubjectTypeName;
    public String CourseTypeName;
    public String LabelName;
    public String ApplyStudentName;
    public String SubjectLabelName;
    public boolean IsOn;
}
