/*
 * Shows search results for a keyword and searchType taken from the arguments, requesting page 1 at
 * setup and later pages as the list scrolls. showResults either fills the list or shows an empty
 * panel on page 1, and appends on later pages. search(String) restarts from page 1 only when the
 * keyword really changes. For three searchType values the tv_go link gets a label and opens a
 * matching list screen with the keyword; for any other value it is hidden.
 */
package com.qd.onlineschool.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.SearchResultAdapter;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.SearchResultBean;
import com.qd.onlineschool.presenter.SearchResultPresenter;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;
import com.qd.onlineschool.ui.activity.SelfStudyActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SearchResultFragment extends cn.droidlover.xdroidmvp.h.f_2<SearchResultPresenter> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_no_view)
    LinearLayout ll_no_view;
    @BindView(R.id.iv_black)
    ImageView iv_black;
    @BindView(R.id.tv_no_view_title)
    TextView tv_no_view_title;
    @BindView(R.id.tv_no_view_tips)
    TextView tv_no_view_tips;
    @BindView(R.id.tv_go)
    TextView tv_go;

    SearchResultAdapter adapter;

    private String keyword;
    private int searchType;
    private int page = 1;


    public static SearchResultFragment newInstance(int type, String key) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public SearchResultPresenter f() {
        return new SearchResultPresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // Without arguments searchType stays 0 and keyword stays null, which hides tv_go; with
        // arguments a missing "key" gives "".
        if (getArguments() != null) {
            searchType = getArguments().getInt("type", 0);
            keyword = getArguments().getString("key", "");
        }

        // These are the same three values handled in onGoSearchClick, so the label and the target
        // screen must be changed together.
        if(searchType == 48)
            tv_go.setText("去课程列表页试试更精准的搜索>>");
        else if(searchType == 49)
            tv_go.setText("去自学列表页试试更精准的搜索>>");
        else if(searchType == 183)
            tv_go.setText("去公开课列表页试试更精准的搜索>>");
        else{
            tv_go.setVisibility(View.GONE);
        }

        // The literal 1 equals the page field's starting value here.
        i().loadSearchResults(keyword, 1,searchType);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        adapter = new SearchResultAdapter(d);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Uses the keyword and searchType current at scroll time, so later pages follow
                // the last search(String).
                page++;
                SearchResultFragment.this.i().loadSearchResults(keyword, page,searchType);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });
    }

    @Override
    public void initListener() {
        // Throttled to one click per second so repeated taps start one screen.
        RxView.clicks(tv_go)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onGoSearchClick);
    }

    /**
     * Each branch targets a different activity class and hands over the keyword; the 48 branch
     * uses the name "id" and also passes "type" with 3, the others use "key". Any other searchType
     * does nothing, matching tv_go being hidden for it.
     */
    private void onGoSearchClick(Unit unit) throws Throwable {
        if (searchType == 48) {
            a_2.c(d)
                    .h(CourseActivity.class)
                    .f("id", keyword)
                    .d("type", 3)
                    .b();
        }else if (searchType == 49) {
            a_2.c(d)
                    .h(SelfStudyActivity.class)
                    .f("key",keyword)
                    .b();
        }else if (searchType == 183) {
            a_2.c(d)
                    .h(PublicCourseActivity.class)
                    .f("key",keyword)
                    .b();
        }
    }

    /**
     * Reads the page field, not a parameter. On page 1 an empty or null list shows the no-result
     * panel with its image and title and leaves the adapter data unchanged; results hide the panel
     * and replace the data.
     */
    public void showResults(List<SearchResultBean> dataList) {
        if (page == 1) {
            if (dataList == null || dataList.size() == 0) {
                ll_no_view.setVisibility(View.VISIBLE);
                iv_black.setImageResource(R.mipmap.bg_no_search);
                tv_no_view_title.setText("没有找到匹配的结果");
            } else {
                ll_no_view.setVisibility(View.GONE);
                adapter.setData(dataList);
            }
        } else {
            adapter.addData(dataList);
        }
    }


    public void search(String keyword) {
        // Because the comparison ignores case, a change only in letter case sends no request; when
        // this.keyword is null, equalsIgnoreCase returns false and the search runs.
        if (!keyword.equalsIgnoreCase(this.keyword)) {
            this.keyword = keyword;
            page = 1;
            i().loadSearchResults(keyword, page,searchType);
        }
    }
}
