package com.qd.onlineschool.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of the task calendar. Day 0 marks a blank cell before the 1st; beans holds the tasks
 * that begin on this day.
 */
public class CalenderBean {

    public int year;
    public int month;
    public int day;
    public boolean selected;
    public List<TaskCenterBean> beans = new ArrayList<>();

    public CalenderBean(int year, int month, int day, boolean selected) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.selected = selected;
    }
}
