/*
 * Shows one page of the first-run guide: an image chosen by the caller and, on the last page only,
 * a button that enters the app. The click sends the user to login or to the main screen depending
 * on the session, then marks the guide as seen under the key isFirst and sends a TimeEvent. Image
 * and index come from the arguments set by newInstance.
 */
package com.qd.onlineschool.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.TimeEvent;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class GuidePageFragment extends cn.droidlover.xdroidmvp.h.f_2 {
   @BindView(R.id.iv_image)
   ImageView iv_image;
   @BindView(R.id.tv_go)
   TextView tv_go;

   // Opens the main screen when a user is logged in, the login screen otherwise
   private void enterApp(Unit click) throws Throwable {
      // The session is checked at click time, not when the page is built.
      if (UserSession.getInstance().getUser() == null) {
         a_2 router = a_2.c(this.d);
         router.h(LoginMainActivity.class);
         router.b();
      } else {
         a_2 router = a_2.c(this.d);
         router.h(MainActivity.class);
         router.b();
      }

      // isFirst is set to false only after the user has entered, so leaving the guide early leaves
      // it unset.
      cn.droidlover.xdroidmvp.c.a_2.c(this.d).f("isFirst", Boolean.FALSE);
      cn.droidlover.xdroidmvp.d.a_2.a().b(new TimeEvent());
   }

   /**
    * image is a resource id passed straight to setImageResource; index is the page's position, and
    * only 4 enables the button.
    */
   public static GuidePageFragment newInstance(int image, int index) {
      GuidePageFragment fragment = new GuidePageFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("image", image);
      bundle.putInt("index", index);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public void g(Bundle bundle) {
      this.iv_image.setImageResource(this.getArguments().getInt("image"));
      // Only the last guide page has the enter button
      if (this.getArguments().getInt("index") == 4) {
         RxView.clicks(this.tv_go).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> this.enterApp(click));
      }

   }

   @Override
   public Object f() {
      // Returns null, unlike GoodsFragment, which builds its GoodsPresenter here.
      return null;
   }

   @Override
   public int getLayoutId() {
      return R.layout.screen_guide_page;
   }

   @Override
   public void initListener() {
   }
}
