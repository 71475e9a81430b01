/*
 * Address list screen: on setup it reads the select mode, asks for the address list through
 * loadAddressList, and reloads it whenever a LoginEvent arrives. showAddresses renders the result
 * either as an empty view or as a counted list. In select mode a tapped item is returned to the
 * caller as the activity result. The add button opens AddressEditActivity, and each resume uploads
 * a learning record.
 */
package com.qd.onlineschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.AddressAdapter;
import com.qd.onlineschool.event.LoginEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.presenter.AddressPresenter;


import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 地址管理列表
 */

public class AddressActivity extends e_2<AddressPresenter> {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_header_title)
    TextView tv_header_title;

    @BindView(R.id.rv_address)
    RecyclerView rv_address;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.ll_no_view)
    LinearLayout ll_no_view;

    @BindView(R.id.iv_black)
    ImageView iv_black;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    private AddressAdapter adapter;

    /**
     * Value of the select intent extra, defaulting to 0; only 1 turns item taps into a returned
     * selection.
     */
    private int selectMode;

    @Override
    public void g(Bundle savedInstanceState) {

        selectMode = getIntent().getIntExtra("select", 0);

        tv_header_title.setText("地址管理");
        tv_next.setSelected(true);

        k().loadAddressList();

        // The callback reloads the list on each LoginEvent, so the screen refreshes after a login
        // without being recreated.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<LoginEvent>() {

            @Override
            public void onEvent(LoginEvent loginEvent) {

                k().loadAddressList();
            }
        });
    }

    @Override
    public AddressPresenter f() {
        return new AddressPresenter();
    }

    @Override
    public void initListener() {

        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onBackClicked(event));

        RxView.clicks(tv_next).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> openAddressEdit(event));
    }

    /**
     * 返回点击
     */
    private void onBackClicked(Unit event) throws Throwable {

        finish();
    }

    /**
     * 添加地址
     */
    private void openAddressEdit(Unit event) throws Throwable {

        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(AddressEditActivity.class);
        router.b();
    }

    @Override
    public boolean n() {
        return true;
    }

    public void showAddresses(List<AddressBean> addressList) {
        // Null and empty lists are treated alike: the empty view shows with its address image and
        // the count text is hidden.
        if (addressList == null || addressList.size() == 0) {
            ll_no_view.setVisibility(View.VISIBLE);
            iv_black.setImageResource(R.drawable.address);
            tv_size.setVisibility(View.GONE);
        } else {
            ll_no_view.setVisibility(View.GONE);
            tv_size.setVisibility(View.VISIBLE);
            // For three addresses the text reads 您已创建3个收货地址，最多可创建6个; the limit of 6 appears only
            // in this text.
            tv_size.setText("您已创建" + addressList.size() + "个收货地址，最多可创建6个");

            // A new adapter and layout manager are set on every call, so each new list replaces
            // the previous adapter and its click listener.
            adapter = new AddressAdapter(d);
            rv_address.setLayoutManager(new LinearLayoutManager(d));
            rv_address.setAdapter(adapter);
            adapter.setData(addressList);
            adapter.g(new cn.droidlover.xrecyclerview.b_2<AddressBean, AddressAdapter.ViewHolder>() {
                @Override
                public void a(int position, AddressBean addressBean, int tag, AddressAdapter.ViewHolder holder) {
                    super.a(position, addressBean, tag, holder);

                    // 选择模式下点击条目即返回所选地址
                    if(selectMode==1){
                        Intent intent = new Intent();
                        // putExtra accepting AddressBean means it is Serializable or Parcelable;
                        // it travels under the key address with RESULT_OK.
                        intent.putExtra("address", addressBean);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume with the fixed arguments 225 and 245, which differ from the about
        // screen's second argument.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 245);
    }
}
