package com.qd.onlineschool.model;

/**
 * Describes a task with title, ids, description, type, value, completed count and redeem score;
 * JumpUrl is an int here.
 */
public class TaskBean {

    public String Title;
    public int TaskId;
    public int Id;
    public String Desc;
    public int Type;
    public int JumpUrl;
    public int Value;
    public int CompletedCount;
    public int RedeemScore;
}
