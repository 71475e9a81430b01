/*
 * Describes one submitted answer set for a question group with its score, feedback, times and
 * course context; each Answers entry pairs a question id with the chosen option id and value.
 */
package com.qd.onlineschool.model;

import java.util.List;

public class AnswersBean {

    public int QuestionGroupId;
    public int Score;
    public String Label;
    public String FeedBook;
    public String ClassId;
    public String StartTime;
    public String EndTime;
    public String CourseId;
    public List<Answers> Answers;

    public static class Answers {

        public int QuestionId;
        public int OptionId;
        public String OptionValue;
    }
}
