/*
 * Empty event type; carries no fields, only its class identity.
 */
package com.qd.onlineschool.event;

public class TimeEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
