package com.qd.onlineschool.model;

/**
 * Describes one exam entry: assessment, content and exam ids, status, title, URL and exam token.
 */
public class SmithExamBean {

    public String AssessmentId;
    public String ContentId;
    public String Status;
    public String ExamUrl;
    public String ExamId;
    public String Title;
    public String ExamToken;
}
