package com.qd.onlineschool.model;

/**
 * Holds four profile strings: idiograph, teach course, academic and job title.
 */
public class TeacherMainBean {

    public String idiograph;
    public String teachCourse;
    public String academic;
    public String jobTitle;
}
