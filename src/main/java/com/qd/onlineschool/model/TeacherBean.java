package com.qd.onlineschool.model;

import java.util.List;

/**
 * Describes a teacher profile with counts, flags and text, plus lists that reuse VideoIntroBean,
 * CourseBean and CommentsBean. Changing those types changes what a teacher profile carries.
 */
public class TeacherBean {

    public int FansCount;
    public int CaseNum;
    public boolean IsOn;
    public boolean Status;
    public String HeadUrl;
    public String CaseContent;
    public String Idiograph;
    public String Academic;
    public String JobTitle;
    public String LectureCourse;
    public String Id;
    public String Name;
    public String TeachMethod;
    public String Honor;
    public String ResearchResult;
    public int TeachingYears;
    public List<VideoIntroBean> IntroduceList;
    public List<CourseBean> SoldCourses;
    public List<CommentsBean> Comments;
}
