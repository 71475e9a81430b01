/*
 * Event type without fields, identified solely by its class when received.
 */
package com.qd.onlineschool.event;

public class ReservationEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
