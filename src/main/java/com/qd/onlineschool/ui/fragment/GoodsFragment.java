/*
 * Shows a paged list of goods for one type, with two sort tabs (newest and price), pull-to-refresh
 * and load-more on scroll. The type comes from the arguments set by newInstance; order and page
 * are shared state that every request sends as loadGoods(page, type, order). Tab clicks, refresh
 * and scrolling all change page and order and then request again. Results come back through
 * showGoods, where page 1 replaces the adapter's data and any later page is appended.
 */
package com.qd.onlineschool.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.GoodAdapter;
import com.qd.onlineschool.util.CommonUtils;
import com.qd.onlineschool.presenter.GoodsPresenter;
import com.qd.onlineschool.helper.LoadMoreScrollListener;
import com.qd.onlineschool.model.GoodBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodsFragment extends cn.droidlover.xdroidmvp.h.f_2<GoodsPresenter> {
   /**
    * Created in g, so showGoods must not run before g has finished.
    */
   private GoodAdapter adapter;
   // 1: sorted by newest, 2: sorted by price
   private int order = 1;
   /**
    * The page sent with the next request; tab changes and refresh reset it to 1, and load-more
    * adds one.
    */
   private int page = 1;
   @BindView(R.id.recycler)
   RecyclerView recycler;
   @BindView(R.id.refreshLayout)
   com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
   /**
    * Read from the arguments in g; stays 0 until then.
    */
   private int type;
   @BindView(R.id.tv_new)
   TextView tv_new;
   @BindView(R.id.tv_price)
   TextView tv_price;

   // Updates the sort tab selection and loads the first page again
   private void reloadGoods() {
      int currentOrder = this.order;
      // Any order other than 1 or 2 leaves both tabs' selection as they were, but the request
      // below is still sent.
      if (currentOrder != 1) {
         if (currentOrder == 2) {
            this.tv_new.setSelected(false);
            this.tv_price.setSelected(true);
         }
      } else {
         this.tv_new.setSelected(true);
         this.tv_price.setSelected(false);
      }

      this.page = 1;
      this.i().loadGoods(this.page, this.type, this.order);
   }

   /**
    * Does nothing when the newest tab is already active, so a repeated tap sends no request;
    * otherwise it switches order to 1 and reloads from page 1.
    */
   private void onNewClicked(Unit click) throws Throwable {
      if (this.order != 1) {
         this.order = 1;
         this.reloadGoods();
         this.page = 1;
         this.i().loadGoods(this.page, this.type, this.order);
      }

   }

   /**
    * Same as onNewClicked for the price tab: a tap only counts when order is not already 2.
    */
   private void onPriceClicked(Unit click) throws Throwable {
      if (this.order != 2) {
         this.order = 2;
         this.reloadGoods();
         this.page = 1;
         this.i().loadGoods(this.page, this.type, this.order);
      }

   }

   /**
    * Stores type in the arguments so g can read it; a fragment not created here has no arguments,
    * and g would then fail on getArguments().
    */
   public static GoodsFragment newInstance(int type) {
      GoodsFragment fragment = new GoodsFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("type", type);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public GoodsPresenter f() {
      return new GoodsPresenter();
   }

   public void finishRefresh() {
      this.refreshLayout.finishRefresh();
   }

   @Override
   public void g(Bundle bundle) {
      // Must be read before reloadGoods, because the first request sends this type.
      this.type = this.getArguments().getInt("type");
      this.tv_new.setSelected(true);
      this.reloadGoods();
      this.adapter = new GoodAdapter(this.d);
      // Tablets get a four-column grid; other devices get a two-column staggered grid, where 1 is
      // the vertical orientation constant.
      if (CommonUtils.isTablet(this.d)) {
         this.recycler.setLayoutManager(new GridLayoutManager(this.d, 4));
      } else {
         this.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
      }

      this.recycler.setAdapter(this.adapter);
      this.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
         @Override
         public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
            GoodsFragment.this.page = 1;
            ((GoodsPresenter)GoodsFragment.this.i()).loadGoods(GoodsFragment.this.page, GoodsFragment.this.type, GoodsFragment.this.order);
         }
      });
      // The refresh layout's own load-more is turned off; paging is driven by the scroll listener
      // below instead.
      this.refreshLayout.setEnableLoadMore(false);
      this.recycler.addOnScrollListener(new LoadMoreScrollListener() {
         @Override
         public void onHide() {
         }

         @Override
         public void onLoadMore() {
            // The page is raised before the request, so on a first page of 1 the next load asks
            // for page 2, then 3, and so on.
            GoodsFragment.this.page++;
            ((GoodsPresenter)GoodsFragment.this.i()).loadGoods(GoodsFragment.this.page, GoodsFragment.this.type, GoodsFragment.this.order);
         }

         @Override
         public void onShow() {
         }
      });
   }

   @Override
   public int getLayoutId() {
      return R.layout.screen_goods;
   }

   @Override
   public void initListener() {
      // throttleFirst keeps only the first tap in each one-second window, so a fast double tap
      // fires one handler call.
      RxView.clicks(this.tv_new).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> this.onNewClicked(click));
      RxView.clicks(this.tv_price).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> this.onPriceClicked(click));
   }

   /**
    * Chooses replace or append from the page passed in, not from the fragment's current page
    * field.
    */
   public void showGoods(List<GoodBean> list, int page) {
      if (page == 1) {
         this.adapter.setData(list);
      } else {
         this.adapter.addData(list);
      }

   }
}
