/*
 * Event type with no fields; its class alone identifies it.
 */
package com.qd.onlineschool.event;

public class LoginEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
