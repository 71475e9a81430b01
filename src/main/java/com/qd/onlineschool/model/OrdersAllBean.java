package com.qd.onlineschool.model;

import java.util.List;

/**
 * Groups the three order lists: courses, open courses and goods.
 */
public class OrdersAllBean {

    public List<OrderBean> CourseOrder;
    public List<OrderBean> OpenCourseOrder;
    public List<OrderBean> GoodOrder;

    /**
     * True only when each of the three lists is null or empty; for example, an empty CourseOrder,
     * a null OpenCourseOrder and a GoodOrder with one item give false.
     */
    public boolean isEmpty() {
        return (CourseOrder == null || CourseOrder.size() == 0) &&
                (OpenCourseOrder == null || OpenCourseOrder.size() == 0) &&
                (GoodOrder == null || GoodOrder.size() == 0);
    }

    @Override
    public String toString() {
        // Lists print through their own toString, and OrderBean does not override it, so each
        // order shows as its class name and hash code.
        return "OrdersAllBean{" +
                "CourseOrder=" + CourseOrder +
                ", OpenCourseOrder=" + OpenCourseOrder +
                ", GoodOrder=" + GoodOrder +
                '}';
    }
}
