/*
 * Event carrying one date string; the empty constructor leaves it null.
 */
package com.qd.onlineschool.event;

public class DateEvent extends cn.droidlover.xdroidmvp.d.b_2 {
    public String date;
    public DateEvent() {
    }

    public DateEvent(String date) {
        this.date = date;
    }
}
