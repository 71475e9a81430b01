package com.qd.onlineschool.model;

/**
 * Describes a task center item with title, class type, begin and end times, label, student code,
 * room id and content type.
 */
public class TaskCenterBean {

    public String Id;
    public String Title;
    public String ClassType;
    public String BeginTime;
    public String EndTime;
    public String Lable;
    public String StudentCode;
    public String RoomId;
    public int ContentType;
}
