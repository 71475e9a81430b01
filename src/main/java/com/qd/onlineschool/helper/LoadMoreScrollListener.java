/*
 * Turns RecyclerView scroll events into two signals for subclasses. onHide or onShow fires when
 * the user keeps scrolling one way past 20 pixels. onLoadMore fires when the last item becomes
 * fully visible. The hide/show part works with any layout manager, but the load-more part needs a
 * LinearLayoutManager and is skipped otherwise.
 */
package com.qd.onlineschool.helper;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页功能，往下滑到底部，自动触发加载下一页
 * <p>
 * 同时根据滑动方向通知隐藏或显示控件
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    // 最后一个完全可见的位置
    private int lastVisiblePosition;
    private int itemCount;
    /**
     * Item count at the last onLoadMore; the callback fires again only after the count changes, so
     * sitting at the bottom of an unchanged list requests once.
     */
    private int previousItemCount = 0;

    private LinearLayoutManager layoutManager;

    public abstract void onHide();

    public abstract void onLoadMore();

    public abstract void onShow();

    private int scrollOffset = 0;   // 维护一致向某方向滑动的距离
    private boolean controlsVisible = true; // 控件是否显示


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 超过20个像素时切换显示状态
        if (scrollOffset > 20 && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrollOffset = 0;
        } else if (scrollOffset < -20 && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrollOffset = 0;
        }

        // Only movement that would change the state is added, downward while shown and upward
        // while hidden; movement the other way leaves the sum unchanged.
        if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
            scrollOffset += dy;
        }


        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        } else {
            Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
            return;
        }

        itemCount = layoutManager.getItemCount();
        lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        if (previousItemCount != itemCount && lastVisiblePosition == itemCount - 1) {
            previousItemCount = itemCount;
            onLoadMore();
        }
    }


}
