/*
 * Holds the server's enum list in a shared singleton and answers lookups against it. loadEnums
 * returns the cached list when it exists; otherwise it starts a request through ApiClient and
 * returns null. findEnumByCode, getIdByName and getChildrenByCode see the list only after a
 * successful response, and until then they return null or 0. On failure, loadEnums fills the given
 * NoDataView with a no-network message whose action text calls loadEnums again.
 */
package com.qd.onlineschool.helper;

import android.view.View;

import cn.droidlover.xdroidmvp.i.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 后台枚举值类型数据单例类
 * <p>
 * 加载失败时显示无网络提示，用户可点击重新加载
 */
public class EnumRepository {

    /**
     * Null until a successful response; once set, loadEnums returns it without requesting again.
     */
    private List<EnumBean> enumList;

    private static EnumRepository instance;

    public static synchronized EnumRepository getInstance() {
        if (instance == null) {
            instance = new EnumRepository();
        }

        return instance;
    }

    /**
     * 按 Code 查找枚举，有多个匹配时取最后一个
     */
    public EnumBean findEnumByCode(String code) {
        // Null both when nothing matches and when the list is not loaded; code is compared with
        // equals against each entry's Code, so every entry needs a non-null Code.
        EnumBean userEnum = null;
        if (enumList != null) {
            for (EnumBean e : enumList) {
                if (e.Code.equals(code)) {
                    userEnum = e;
                }
            }
        }
        return userEnum;
    }

    /**
     * 返回名称为 name 的枚举或其子项的 Id，找不到时返回 0
     */
    public int getIdByName(String name) {
        // The search goes one level deep, checking each top-level entry and then its List children
        // before moving on; an earlier entry's child therefore wins over a later top-level entry
        // with the same Name, and every entry's List must be non-null.
        if (enumList != null) {
            for (EnumBean e : enumList) {
                if (e.Name.equals(name)) {
                    return e.Id;
                }

                for (EnumBean child : e.List) {
                    if (child.Name.equals(name)) {
                        return child.Id;
                    }
                }
            }
        }
        return 0;
    }


    public synchronized List<EnumBean> loadEnums(final NoDataView noDataView) {

        // This is the only case in which callers get the list back synchronously.
        if (enumList != null) {
            return enumList;
        }

        ApiClient.getService()
                .getEnums()
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .W(new a_2<OKResponse<List<EnumBean>>>() {
                    @Override
                    public void onNext(OKResponse<List<EnumBean>> okEnumBeanListResponse) {

                        // The empty view is hidden on any response, even an unsuccessful one that
                        // leaves enumList null.
                        noDataView.setVisibility(View.GONE);
                        if (okEnumBeanListResponse.succ) {
                            enumList = okEnumBeanListResponse.results;
                        }
                    }

                    @Override
                    protected void c(cn.droidlover.xdroidmvp.i.d_2 errorInfo) {
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.iconView.setImageResource(R.mipmap.bg_teacher_empty);
                        noDataView.titleText.setText("无网络，页面暂时无法访问");
                        noDataView.subtitleText.setText("试一试重新加载，或重启一下网络");
                        noDataView.actionText.setText("重新加载");
                        // throttleFirst passes the first click in each one-second window; each
                        // passed click calls loadEnums with the same view, which just returns the
                        // list if it has loaded by then.
                        RxView.clicks(noDataView.actionText)
                                .throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe(throwable -> retryLoad(noDataView, throwable));

                    }

                    private void retryLoad(NoDataView noDataView, Unit throwable) throws Throwable {
                        loadEnums(noDataView);
                    }
                });

        // Reached whenever a request was started; the list arrives later in enumList.
        return null;
    }

    /**
     * 获取code相应的子类
     *
     */
    public List<EnumBean> getChildrenByCode(String code) {
        if (enumList != null) {
            // With a loaded list, a Code that matches nothing yields this empty list rather than
            // null; with several matches, the last matching entry's List is returned.
            List<EnumBean> children = new ArrayList<>();
            for (EnumBean e : enumList) {
                if (e.Code.equals(code)) {
                    children = e.List;
                }
            }
            return children;
        }

        return null;
    }
}
