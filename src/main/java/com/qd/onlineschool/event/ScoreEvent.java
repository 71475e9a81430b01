/*
 * Field-free event class; only the type distinguishes it from others.
 */
package com.qd.onlineschool.event;

public class ScoreEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
