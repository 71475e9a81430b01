/*
 * Event object carrying a chosen course type and its position; the empty constructor leaves them
 * null and zero.
 */
package com.qd.onlineschool.event;

import com.qd.onlineschool.model.EnumBean;

public class CourseTypeEvent extends cn.droidlover.xdroidmvp.d.b_2 {
    public EnumBean courseType;
    public int position;

    public CourseTypeEvent() {
    }

    public CourseTypeEvent(EnumBean courseType, int position) {
        this.courseType = courseType;
        this.position = position;
    }
}
