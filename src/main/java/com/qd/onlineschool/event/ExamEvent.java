/*
 * Field-free event type; only its class tells receivers apart from others.
 */
package com.qd.onlineschool.event;

public class ExamEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
