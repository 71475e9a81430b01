/*
 * Shows a paged list of messages and reports the unread ones as read after each page arrives. g
 * wires the RecyclerView to a MessageAdapter and asks k() for page 1. Pull-to-refresh asks for
 * page 1 again, and scrolling to the end asks for the next page. showMessages receives each loaded
 * page: page 1 replaces the list or shows the empty view, and later pages are appended. In both
 * cases the page's unread ids are gathered by collectUnreadIds and sent to markAsRead.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.MessageAdapter;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.MessageBean;
import com.qd.onlineschool.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class MessageActivity extends e_2<MessagePresenter> {
    @BindView
    ImageView iv_back;

    @BindView
    RecyclerView recycler;

    @BindView
    LinearLayout ll_no_view;

    @BindView
    ImageView iv_black;

    @BindView
    TextView tv_no_view_title;

    @BindView
    TextView tv_no_view_tips;

    @BindView
    RefreshLayout refreshLayout;

    MessageAdapter adapter;

    /**
     * The page last requested. showMessages reads it to choose between replacing and appending, so
     * it has to match the page being delivered.
     */
    int pageNumber = 1;

    /**
     * 当前页所有未读消息的ID（逗号分隔），在数据加载后统一上报已读
     */
    private String unreadIds;

    // ===================== 生命周期 =====================

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public MessagePresenter f() {
        return new MessagePresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(d));
        adapter = new MessageAdapter(d);
        recycler.setAdapter(adapter);
        k().loadMessages(pageNumber);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                k().loadMessages(pageNumber);
            }
        });
        // Loading more is left to the scroll listener below rather than to the refresh layout.
        refreshLayout.setEnableLoadMore(false);

        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so a page 3 result arrives while pageNumber is 3
                // and is appended.
                pageNumber++;
                k().loadMessages(pageNumber);
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    public void initListener() {
        // throttleFirst drops further taps within one second of an accepted one, so finish is not
        // called repeatedly.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onBackClicked(unit));
    }

    private void onBackClicked(Unit unit) throws Throwable {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyCourseActivity makes the same call with 225 and 257.
        LearningRecordUploader.getInstance()
                .uploadLearningRecord(d, 225, 265);
    }

    // ===================== 已读上报逻辑 =====================

    /**
     * 收集当前页数据中的未读消息ID（逗号分隔）
     * 在数据加载成功后调用
     */
    private void collectUnreadIds(List<MessageBean> newData) {
        // Reset on every call, so only ids from this batch are reported. Example: messages A
        // unread, B read and C unread give "A,C". A batch with no unread message leaves an empty
        // string, and then no markAsRead call is made.
        unreadIds = "";
        for (int i = 0; i < newData.size(); i++) {
            MessageBean msg = newData.get(i);
            if (!msg.IsRead) {
                // 未读消息：加入待上报ID列表
                if (TextUtils.isEmpty(unreadIds)) {
                    unreadIds = msg.Id;
                } else {
                    unreadIds = unreadIds + "," + msg.Id;
                }
            }
        }
    }

    public void showMessages(List<MessageBean> newData) {
        if (pageNumber == 1) {
            // An empty first page shows the no-data view with a message-specific image and title
            // and hides the tips line; unread ids are not gathered in this case.
            if (newData == null || newData.size() == 0) {
                ll_no_view.setVisibility(View.VISIBLE);
                iv_black.setImageResource(R.mipmap.blank_message);
                tv_no_view_title.setText("暂时没有消息通知");
                tv_no_view_tips.setVisibility(View.GONE);
            } else {
                ll_no_view.setVisibility(View.GONE);
                adapter.setData(newData);
                collectUnreadIds(newData);
                // 上报首页中的未读消息为已读
                if (!TextUtils.isEmpty(unreadIds)) {
                    k().markAsRead(unreadIds);
                }
            }
        } else {
            // Later pages always hide the no-data view, even when the batch is empty.
            ll_no_view.setVisibility(View.GONE);
            adapter.addData(newData);
            collectUnreadIds(newData);
            // 同样为追加的分页数据上报已读
            if (!TextUtils.isEmpty(unreadIds)) {
                k().markAsRead(unreadIds);
            }
        }
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }
}
