/*
 * Event with no data; receivers distinguish it by its type alone.
 */
package com.qd.onlineschool.event;

public class PayEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
