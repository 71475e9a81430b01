/*
 * Shows a picker of phone country codes and writes the chosen one, prefixed with "+", into a
 * TextView. showCountryCodes remembers the target view, then either opens the picker from the
 * cached list or first fetches the list from ApiClient. The response handler caches a successful
 * result and opens the picker if a view is still waiting. codeView passes the target between these
 * steps: openPicker takes it and clears it, and both response callbacks clear it too.
 */
package com.qd.onlineschool.helper;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.i.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CountryCodeBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;

import java.util.List;

/**
 * 接口获取地区电话区号并展示
 */

public class CountryCodePicker {

    /**
     * This holds the view from the latest showCountryCodes call until the picker opens or the
     * fetch ends.
     */
    private TextView codeView;
    /**
     * Cached once a fetch succeeds and reused by later calls; the picker's first selection index
     * points into this list.
     */
    private List<CountryCodeBean> countryCodes;
    private static CountryCodePicker instance;

    public static CountryCodePicker getInstance() {
        if (instance == null) {
            instance = new CountryCodePicker();
        }

        return instance;
    }

    // 下载国家代码并呈现选择器
    private void fetchCountryCodes() {

        ApiClient.getService().getCountryCodeList()
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .W(new a_2<OKResponse<List<CountryCodeBean>>>() {
                    @Override
                    public void onNext(OKResponse<List<CountryCodeBean>> okStringResponse) {
                        // An unsuccessful response caches nothing, so the next showCountryCodes
                        // fetches again; the waiting view is dropped either way.
                        if (okStringResponse.succ) {
                            countryCodes = okStringResponse.results;
                            if (codeView != null) {
                                openPicker();
                            }
                        }
                        codeView = null;
                    }


                    @Override
                    protected void c(cn.droidlover.xdroidmvp.i.d_2 errorInfo) {
                        codeView = null;
                    }

                });
    }

    // 显示下载好的数据
    private void openPicker() {
        // The target is copied into a local before the field is cleared, so the selection callback
        // keeps writing to this view even if a later showCountryCodes call replaces codeView.
        final TextView target = codeView;
        codeView = null;
        com.bigkoo.pickerview.b.a_2 options = new com.bigkoo.pickerview.b.a_2(target.getContext(),
                new com.bigkoo.pickerview.d.e_2() {
            @Override
            public void a(int options1, int options2, int options3, View view) {
                // options1 indexes countryCodes, so the picker must be filled from that same list,
                // as it is below.
                target.setText("+" + countryCodes.get(options1).code);
            }
        });

        options.d(target.getContext().getResources().getColor(R.color.c_text_picker));
        options.f(target.getContext().getResources().getColor(R.color.c_text_dark));
        options.g(Color.WHITE);
        options.c(20);
        options.b(true);
        options.e("完成");
        com.bigkoo.pickerview.f.b_2 picker = options.a();
        picker.z(countryCodes);
        picker.u();
    }

    // 显示国家代码选择器
    public void showCountryCodes(TextView codeView) {
        this.codeView = codeView;
        // An empty cached list counts as no list and triggers a new fetch.
        if (countryCodes == null || countryCodes.size() == 0) {
            fetchCountryCodes();
        } else {
            openPicker();
        }
    }
}
