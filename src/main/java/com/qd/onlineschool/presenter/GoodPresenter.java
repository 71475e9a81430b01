/*
 * Declares a g_2 subclass typed on GoodActivity that adds no members.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;

import com.qd.onlineschool.ui.activity.GoodActivity;

public class GoodPresenter extends g_2<GoodActivity> {
}
