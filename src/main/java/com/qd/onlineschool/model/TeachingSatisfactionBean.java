package com.qd.onlineschool.model;

import java.io.Serializable;
import java.util.List;

/**
 * Describes a satisfaction survey for a course class and teacher; each Questions entry holds its
 * Options. The outer type and both nested types implement Serializable.
 */
public class TeachingSatisfactionBean implements Serializable {

    public int Id;
    public String Title;
    public String Describe;
    public String OrderNumber;
    public String TeacherName;
    public String CourseId;
    public String CourseTitle;
    public String ClassId;
    public String ClassTitle;
    public List<Questions> questions;

    public static class Questions implements Serializable {

        public int Id;
        public int Type;
        public String QuestionName;
        /**
         * Text the student types, kept per question; Options carries its own edit field as well.
         */
        public String edit;
        public List<Options> Options;

        public static class Options implements Serializable {

            public int Id;
            public String Option;
            public String Label;
            public String Code;
            public boolean IsSuggestion;
            /**
             * Primitive selection flag that starts false unless the stored data sets it.
             */
            public boolean isSelect;
            public String edit;
        }
    }
}
