/*
 * Search landing screen: it shows hot-search tags and up to six recent searches, and starts
 * SearchResultActivity with the chosen keyword as the "key" extra. The history is a list of
 * strings kept as JSON under the "search" key. g loads it once, and saveHistory and clearHistory
 * rewrite it and then refresh the history grid. Typed searches, taps on history entries or hot
 * tags, and each incoming DateEvent all go through saveHistory.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.j.a_2;
import cn.droidlover.xrecyclerview.b_2;

import com.baijiayun.live.ui.R;
import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qd.onlineschool.adapter.SearchHistoryAdapter;
import com.qd.onlineschool.adapter.SearchTagAdapter;
import com.qd.onlineschool.event.DateEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.presenter.SearchPresenter;
import com.qd.onlineschool.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/*
* 搜索首页
* */
public class SearchActivity extends e_2<SearchPresenter> {

    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.iv_search)
    ImageView iv_search;//确认搜索
    @BindView(R.id.iv_delete)
    ImageView iv_delete;//清空输入框
    @BindView(R.id.et_search)
    EditText et_search;//搜索框
    @BindView(R.id.rl_search_history)
    RelativeLayout rl_search_history;//搜索历史
    @BindView(R.id.tv_delete_history)
    TextView tv_delete_history;//清除搜索历史
    @BindView(R.id.recycler_hot)
    RecyclerView recycler_hot;//搜索热门
    @BindView(R.id.recycler_key)
    RecyclerView recycler_key;//搜索历史记录

    private SearchTagAdapter hotTagAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Most recent entry first, at most six entries, and no duplicates as long as every insert goes
     * through saveHistory.
     */
    private List<String> historyList;

    @Override
    public SearchPresenter f() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_search;
    }


    @Override
    public void g(Bundle savedInstanceState) {

        // Records each DateEvent's date string as a search; SearchResultActivity passes a
        // DateEvent holding its new keyword to the same object, so keywords searched there can
        // appear here too.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<DateEvent>() {
            @Override
            public void onEvent(DateEvent o) {
                saveHistory(o.date);
            }
        });

        // Four columns on tablets and three otherwise, for both grids.
        if (CommonUtils.isTablet(d)) {
            recycler_hot.setLayoutManager(new GridLayoutManager(d, 4));
            recycler_key.setLayoutManager(new GridLayoutManager(d, 4));
        } else {
            recycler_hot.setLayoutManager(new GridLayoutManager(d, 3));
            recycler_key.setLayoutManager(new GridLayoutManager(d, 3));
        }
        historyAdapter = new SearchHistoryAdapter(d);
        hotTagAdapter = new SearchTagAdapter(d);
        recycler_key.setAdapter(historyAdapter);
        recycler_hot.setAdapter(hotTagAdapter);

        // The hot-tag grid stays empty until showHotTags is called with a list.
        k().loadPageInfo(8);

        // An empty stored value starts a new list; otherwise the stored JSON array is parsed back
        // into a list of strings.
        String json = cn.droidlover.xdroidmvp.c.a_2.c(d).e("search", "");
        if (TextUtils.isEmpty(json)) {
            historyList = new ArrayList<>();
        } else {
            historyList = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }

        refreshHistoryView();
        // Tapping a history entry moves it to the front, then starts the result screen with it as
        // the "key" extra.
        historyAdapter.g(new b_2<String, SearchHistoryAdapter.ViewHolder>() {
            @Override
            public void a(int position, String itemData, int action, SearchHistoryAdapter.ViewHolder viewHolder) {
                super.a(position, itemData, action, viewHolder);
                saveHistory(itemData);
                a_2 router = a_2.c(SearchActivity.this.d);
                router.h(SearchResultActivity.class);
                router.f("key", itemData);
                router.b();
            }
        });
        // A hot tag's Title serves both as the saved history entry and as the keyword.
        hotTagAdapter.g(new b_2<PageInfoBean, SearchTagAdapter.ViewHolder>() {
            @Override
            public void a(int position, PageInfoBean itemData, int action, SearchTagAdapter.ViewHolder viewHolder) {
                saveHistory(itemData.Title);
                a_2 router = a_2.c(SearchActivity.this.d);
                router.h(SearchResultActivity.class);
                router.f("key", itemData.Title);
                router.b();
            }
        });
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the result screen.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 222, 229);
    }

    @Override
    public void initListener() {
        // Each of these views handles only the first tap in each second.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onBackClick(click));
        RxView.clicks(tv_delete_history).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onClearHistoryClick(click));
        RxView.clicks(iv_delete).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onClearInputClick(click));

        RxView.clicks(iv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onSearchClick(click));

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Only non-empty text is searched, though text made only of spaces still
                        // passes this check. Returning false leaves the key event to the editor's
                        // default handling.
                        if (!TextUtils.isEmpty(v.getText().toString())) {
                            saveHistory(et_search.getText().toString());
                            a_2 router = a_2.c(d);
                            router.h(SearchResultActivity.class);
                            router.f("key", v.getText().toString());
                            router.b();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 显示热门标签
     */
    public void showHotTags(List<PageInfoBean> list) {
        hotTagAdapter.setData(list);
    }

    /**
     * Hides the whole history section when the list is empty, and always hands the current list to
     * the adapter.
     */
    public void refreshHistoryView() {
        if (historyList.size() > 0) {
            rl_search_history.setVisibility(View.VISIBLE);
        } else {
            rl_search_history.setVisibility(View.GONE);
        }
        historyAdapter.setData(historyList);
    }

    /**
     * Stores the empty list as "[]" rather than removing the key, so the next load parses an empty
     * array.
     */
    public void clearHistory() {
        historyList.clear();
        cn.droidlover.xdroidmvp.c.a_2.c(d).h("search", new Gson().toJson(historyList));
        refreshHistoryView();
    }

    /**
     * 保存搜索历史记录
     */
    public void saveHistory(String s) {
        // Removing first means a repeated keyword moves to the front instead of appearing twice.
        // Example: with six entries a to f, saving "g" gives seven entries and index 6 ("f") is
        // dropped; saving "c" gives c, a, b, d, e, f and nothing is dropped.
        historyList.remove(s);
        historyList.add(0, s);
        if (historyList.size() > 6) {//只保存最新6条
            historyList.remove(6);
        }
        // Writes the whole list back after every change, so the stored copy matches historyList.
        cn.droidlover.xdroidmvp.c.a_2.c(d).h("search", new Gson().toJson(historyList));
        refreshHistoryView();
    }


    /**
     * 点击返回
     */
    private void onBackClick(Unit click) throws Throwable {
        finish();
    }

    /**
     * 点击搜索
     */
    private void onSearchClick(Unit click) throws Throwable {
        // Same flow as the keyboard search action: save the text, then open the results with it as
        // "key".
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            saveHistory(et_search.getText().toString());
            a_2 router = a_2.c(d);
            router.h(SearchResultActivity.class);
            router.f("key", et_search.getText().toString());
            router.b();
        }
    }

    /**
     * 点击清除历史
     */
    private void onClearHistoryClick(Unit click) throws Throwable {
        clearHistory();
    }

    /**
     * 点击清空输入框
     */
    private void onClearInputClick(Unit click) throws Throwable {
        et_search.setText("");
    }
}
