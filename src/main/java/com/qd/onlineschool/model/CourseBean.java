/*
 * Describes one course and its related data: catalogue groups with chapters, class sessions with
 * staff, audition videos, comments and add-on courses. Some JSON keys are mapped through Gson
 * @SerializedName, with alternate keys. getPrice is the only method; it turns the double Price
 * into text with two decimals through DecimalTruncator.
 */
package com.qd.onlineschool.model;

import com.qd.onlineschool.helper.DecimalTruncator;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {

    public String Id;
    public String Title;
    public String Synopsis;
    public int ClassHour;
    public String CoverImg;
    public String ClassId;
    public String ClassTitle;
    public String RoomId;
    public String TeacherIds;
    public String TeacherName;
    public double Price;
    public String ClassPriceText;
    public String SynopsisText;
    public String CoverVideo;
    public String BeginTime;
    public String EndTime;
    public String ResultReport;
    public int TestType;
    /**
     * Gson fills this from the key ClassTypeName or the alternate TypeName; if both appear, the
     * value processed last is kept.
     */
    @SerializedName(value = "ClassTypeName", alternate = "TypeName")
    public String ClassTypeName;
    public String SubjectTypeName;
    public String ScoreTypeName;
    public String CourseTypeName;
    /**
     * The Java field is ApplyStudentType, but the primary JSON key is ApplyStudentName, and
     * ApplyStudentType is accepted as the alternate.
     */
    @SerializedName(value = "ApplyStudentName", alternate = "ApplyStudentType")
    public String ApplyStudentType;
    public String AssistantNames;
    public String VideoId;
    public String ServiceType;

    public String getPrice() {
        // Price + "" gives Double.toString text, so 12.5 arrives as "12.5" and 10000000.0 as
        // "1.0E7"; formatDecimal receives that string together with 2.
        return new DecimalTruncator().formatDecimal(Price + "", 2);
    }

    public List<Catalogues> Catalogues;
    public List<VideoIntroBean> AuditionList;
    /**
     * Reuses the nested CourseClasses.Staffs type rather than a type of its own.
     */
    public List<CourseClasses.Staffs> Staff;
    public List<CourseClasses> CourseClasses;
    public List<AssistCourses> AssistCourses;
    public String ClassPrice;
    public String ClassType;
    public String FeedBack;
    public String FeedBackText;
    public String VideoToken;
    public CommentInfoBean CommentInfo;
    public int WatchNum;
    public int Type;
    public int Status;

    public static class Catalogues implements Serializable {

        public String ClassType;
        public String Title;
        /**
         * Has the same name as the outer Catalogues list but holds Chapter items, one level
         * further down.
         */
        public List<Chapter> Catalogues;

        public static class Chapter implements Serializable {

            public String Title;
            public int Sort;
            public String Duration;
            public String ClassType;
            public String Id;
            public String RoomId;
            public String SchoolTime;
            public String QuittingTime;
            public int JobId;
            public int JobStatus;
            public int QuestionCount;
            public int CorrectCount;
            public int SubmmitCount;
            public int WatchNum;
            public int Type;
            public String VideoId;
            public String VideoToken;
            public int index;
            public boolean IsTrial;
        }
    }


    public static class CourseClasses implements Serializable {
        public String Id;
        public String Title;
        public String CourseId;
        public String TeacherIds;
        public String Describe;
        public int RegisterStatus;
        public boolean IsApply;
        public String PlanOpenDate;
        public List<Staffs> Staffs;

        public static class Staffs implements Serializable {
            public String HeadUrl;
            public String Id;
            public String Name;
            public String Phone;
            /**
             * Boxed Boolean, so it stays null when the data leaves it out, unlike the primitive
             * flags, which default to false.
             */
            public Boolean IsOn;
        }
    }

    public static class CommentInfoBean implements Serializable {

        public int Count;
        public float Average;
        public List<CommentsBean> Comments;
    }

    public static class AssistCourses implements Serializable {
        public String Title;
        public double Price;
        public String Id;
        public int ClassHour;
        /**
         * Primitive flag that starts false unless the parsed data sets it.
         */
        public boolean isSelect;
    }
}
