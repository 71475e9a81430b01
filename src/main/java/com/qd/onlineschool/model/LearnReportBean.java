package com.qd.onlineschool.model;

import java.io.Serializable;

/**
 * Holds one lesson's report figures: Duration and ListenTime as long values and the attendance,
 * interaction and homework counts as int.
 */
public class LearnReportBean implements Serializable {

    public String CourseTitle;
    public String TeacherNames;
    public String Title;
    public long Duration;
    public long ListenTime;
    public int HandsUpCount;
    public int AnswerCount;
    public int LateCount;
    public int ClassHour;
    public int ListenCount;
    public int GiveLikeCount;
    public int AttendCount;
    public int HomeWork;
    public int FinishHomeWork;
    public int CorrectHomeWork;
}
