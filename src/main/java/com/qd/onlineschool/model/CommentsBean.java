package com.qd.onlineschool.model;

/**
 * Describes one comment: who wrote it, a float Score, feedback text, time and label.
 */
public class CommentsBean {

    public String UserId;
    public String NickName;
    public String HeadUrl;
    public float Score;
    public String FeedBack;
    public String AddTime;
    public String Label;
}
