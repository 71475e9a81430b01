/*
 * Empty event class; its type is the only information it carries.
 */
package com.qd.onlineschool.event;

public class RefreshEvent extends cn.droidlover.xdroidmvp.d.b_2 {
}
