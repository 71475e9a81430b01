/*
 * Event with no payload; its class is all that receivers can inspect.
 */
package com.qd.onlineschool.event;

public class ShareEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
