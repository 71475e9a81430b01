/*
 * Shows and edits the signed-in user's profile. Tapping a row opens an input dialog, a grade
 * dialog, a date or city picker, an image selector or another screen, and each result is written
 * into userInfo and passed to k().saveUserInfo or k().submitUserInfo. The rows are filled by
 * refreshUserInfo from UserSession, which runs whenever the ReservationEvent callback registered
 * in g fires, and onDialogResult posts that event for result 1. Province, city and area data is
 * parsed once on a worker thread started through handler message 1, and message 2 marks it ready
 * for the city picker. Avatar picks come back through onActivityResult and go to
 * k().uploadHeadImage.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.bigkoo.pickerview.d.f_2;
import com.bigkoo.pickerview.d.g_2;
import com.bigkoo.pickerview.f.c;
import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.luck.picture.lib.h_2;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.JsonBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.presenter.PersonalInfoPresenter;
import com.qd.onlineschool.util.CommonUtils;
import com.qd.onlineschool.dialog.ActionSheetDialog;
import com.qd.onlineschool.dialog.GradeSelectDialog;
import com.qd.onlineschool.dialog.InputDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONArray;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * The bound view fields are package-private because PersonalInfoActivity_ViewBinding, in the same
 * package, assigns each one directly.
 */
public class PersonalInfoActivity extends e_2<PersonalInfoPresenter> {
    @BindView
    ImageView iv_back;
    @BindView
    ImageView iv_icon;
    @BindView
    RelativeLayout rl_change_nickname;
    @BindView
    RelativeLayout rl_phone;
    @BindView
    TextView tv_nickname;
    @BindView
    TextView tv_phone;
    @BindView
    RelativeLayout rl_real_name;
    @BindView
    TextView tv_real_name;
    @BindView
    RelativeLayout rl_english_name;
    @BindView
    TextView tv_english_name;
    @BindView
    ImageView iv_sex;
    @BindView
    RelativeLayout rl_birthday;
    @BindView
    TextView tv_birthday;
    @BindView
    RelativeLayout rl_city;
    @BindView
    TextView tv_city;
    @BindView
    RelativeLayout rl_school;
    @BindView
    TextView tv_school;
    @BindView
    RelativeLayout rl_grade;
    @BindView
    TextView tv_grade;
    @BindView
    RelativeLayout rl_address;

    /**
     * refreshUserInfo replaces this object. Every edit handler changes it in place and then passes
     * the whole object to k(), so a save carries all current fields, not only the one just edited.
     */
    private UserInfo userInfo;
    /**
     * Each dialog field holds at most one instance: a handler cancels and drops the previous one
     * before building a new one. inputDialog is shared by the nickname, real name, English name
     * and school rows.
     */
    private ActionSheetDialog avatarDialog;
    private InputDialog inputDialog;
    private GradeSelectDialog gradeDialog;
    private c datePicker;
    /**
     * Cleared before each selector launch and passed to the selector model's m(...) call.
     * onActivityResult replaces it with the returned selection.
     */
    private List<com.luck.picture.lib.n.b_2> selectedMedia = new ArrayList<>();

    /**
     * Three parallel levels filled by loadAddressData: provinces.get(i) has its city names in
     * cities.get(i), and city j of that province has its area names in areas.get(i).get(j).
     * showCityPicker indexes all three with the same picker positions.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Written only on the main thread, by message 2. It belongs to this instance, so each new
     * instance of this activity waits for its own loader.
     */
    private boolean cityDataReady = false;

    @Override
    public PersonalInfoPresenter f() {
        return new PersonalInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public boolean n() {
        return true;
    }

    /**
     * Each array element is turned back into text and mapped by Gson to a JsonBean. Any exception,
     * including null or malformed text, is logged and ends the loop, and the beans parsed before
     * it are returned. Text that does not parse as an array gives an empty list.
     */
    public ArrayList<JsonBean> parseJsonBeans(String json) {
        ArrayList<JsonBean> detail = new ArrayList<JsonBean>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Runs on loadThread, off the main thread. For each province it builds a list of city names
     * and a list of per-city area lists, appending them to cities and areas at the province's
     * index. It then posts message 2 so that the ready flag is set on the handler's thread.
     */
    private void loadAddressData() {
        provinces = parseJsonBeans(CommonUtils.readAssetFile(this, "province.json"));
        // The cast holds because parseJsonBeans returns an ArrayList.
        ArrayList<JsonBean> jsonItemBeans = (ArrayList<JsonBean>) provinces;
        for (int i = 0; i < jsonItemBeans.size(); i++) {
            ArrayList<String> cityList = new ArrayList<String>();
            ArrayList<ArrayList<String>> areaList2 = new ArrayList<ArrayList<String>>();
            for (int j = 0; j < jsonItemBeans.get(i).getCityList().size(); j++) {
                cityList.add(jsonItemBeans.get(i).getCityList().get(j).getName());
                ArrayList<String> areaList3 = new ArrayList<>();
                // The area names are copied into a new list rather than keeping the bean's own
                // list.
                areaList3.addAll(jsonItemBeans.get(i).getCityList().get(j).getArea());
                areaList2.add(areaList3);
            }
            cities.add(cityList);
            areas.add(areaList2);
        }
        // Sent only after all three lists are complete, so a true cityDataReady means the picker
        // gets full data.
        handler.sendEmptyMessage(2);
    }

    /**
     * Set once by message 1. The null check there stops a repeated message from starting a second
     * parse, which would append duplicate entries to cities and areas.
     */
    private Thread loadThread;

    @Override
    public void g(Bundle savedInstanceState) {
        // Posting message 1 rather than starting the thread here means the parse begins only when
        // the handler's looper processes the message, after g has returned.
        handler.sendEmptyMessage(1);
        k().loadUserInfo();
        // The callback redraws every row whenever a ReservationEvent arrives, including the one
        // onDialogResult posts for result 1 through the same a_2.a() object.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent reservationEvent) {
                refreshUserInfo();
            }
        });
    }

    /**
     * Builds a new picker on every call and shows it at once. The chosen date is stored as text: 5
     * March 2010 becomes "2010-03-05", formatted in the default locale and time zone. It is then
     * saved through k().saveUserInfo.
     */
    private void showBirthdayPicker() {
        com.bigkoo.pickerview.b.b_2 pickerBuilder = new com.bigkoo.pickerview.b.b_2(this, new g_2
                () {
            @Override
            public void a(Date date, View v) {
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd");
                userInfo.Birthday = isoFormat.format(date);
                k().saveUserInfo(userInfo);
            }
        });
        pickerBuilder.j(new f_2() {
            @Override
            public void a(Date date) {

            }
        });
        pickerBuilder.l(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        pickerBuilder.f(getResources().getColor(R.color.c_text_picker));
        pickerBuilder.k(Color.WHITE);
        pickerBuilder.i(getResources().getColor(R.color.c_text_dark));
        pickerBuilder.d(20);
        pickerBuilder.h("完成");
        datePicker = pickerBuilder.b();
        datePicker.u();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //在开始异步线程
                    if (loadThread == null) {
                        //子线程中解析省市区数据
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadAddressData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    cityDataReady = true;
                    break;
            }
        }

    };

    @Override
    public void initListener() {
        io.reactivex.rxjava3.core.Observable<Unit> backClicks = RxView.clicks(iv_back);
        TimeUnit unit = TimeUnit.SECONDS;
        backClicks.throttleFirst(1L, unit).subscribe(t -> onBackClick(t));
        RxView.clicks(iv_icon).throttleFirst(1L, unit).subscribe(t -> onAvatarClick(t));
        RxView.clicks(rl_change_nickname).throttleFirst(1L, unit).subscribe(t -> onNicknameClick(t));
        RxView.clicks(rl_phone).throttleFirst(1L, unit).subscribe(t -> onPhoneClick(t));
        RxView.clicks(rl_real_name).throttleFirst(1L, unit).subscribe(t -> onRealNameClick(t));
        RxView.clicks(rl_english_name).throttleFirst(1L, unit).subscribe(t -> onEnglishNameClick(t));
        RxView.clicks(rl_grade).throttleFirst(1L, unit).subscribe(t -> onGradeClick(t));
        RxView.clicks(rl_school).throttleFirst(1L, unit).subscribe(t -> onSchoolClick(t));
        RxView.clicks(rl_birthday).throttleFirst(1L, unit).subscribe(t -> onBirthdayClick(t));
        RxView.clicks(iv_sex).throttleFirst(1L, unit).subscribe(t -> onSexClick(t));
        RxView.clicks(rl_city).throttleFirst(1L, unit).subscribe(t -> onCityClick(t));
        RxView.clicks(rl_address).throttleFirst(1L, unit).subscribe(t -> onAddressClick(t));
    }

    private void onBackClick(Unit t) throws Throwable {
        finish();
    }

    /**
     * Rebuilds the sheet on each tap. Both choices clear selectedMedia and launch the selector
     * with identical settings. They differ only in the g or f call on the first builder and in the
     * request code, 188 or 909, which onActivityResult handles alike.
     */
    private void onAvatarClick(Unit t) throws Throwable {
        if (avatarDialog != null) {
            avatarDialog.cancel();
            avatarDialog = null;
        }
        avatarDialog = new ActionSheetDialog(d);
        avatarDialog.setListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onFirstChoice() {
                selectedMedia.clear();
                // Result arrives in onActivityResult with request code 188
                com.luck.picture.lib.g_2 pictureSelectionModel = h_2.a(d)
                        .g(com.luck.picture.lib.l.a_2.o());
                pictureSelectionModel.f(1);
                pictureSelectionModel.g(1);
                pictureSelectionModel.n(1);
                pictureSelectionModel.j(true);
                pictureSelectionModel.b(true);
                pictureSelectionModel.a(true);
                pictureSelectionModel.e(160, 160);
                pictureSelectionModel.q(1, 1);
                pictureSelectionModel.d(true);
                pictureSelectionModel.o(false);
                pictureSelectionModel.p(false);
                pictureSelectionModel.i(false);
                pictureSelectionModel.h(100);
                pictureSelectionModel.k(true);
                pictureSelectionModel.m(selectedMedia);
                pictureSelectionModel.l(true);
                pictureSelectionModel.c(188);

            }

            @Override
            public void onSecondChoice() {
                selectedMedia.clear();
                // Result arrives in onActivityResult with request code 909
                com.luck.picture.lib.g_2 pictureSelectionModel = h_2.a(d)
                        .f(com.luck.picture.lib.l.a_2.o());
                pictureSelectionModel.f(1);
                pictureSelectionModel.g(1);
                pictureSelectionModel.n(1);
                pictureSelectionModel.j(true);
                pictureSelectionModel.b(true);
                pictureSelectionModel.a(true);
                pictureSelectionModel.e(160, 160);
                pictureSelectionModel.q(1, 1);
                pictureSelectionModel.d(true);
                pictureSelectionModel.o(false);
                pictureSelectionModel.p(false);
                pictureSelectionModel.i(false);
                pictureSelectionModel.h(100);
                pictureSelectionModel.k(true);
                pictureSelectionModel.m(selectedMedia);
                pictureSelectionModel.l(true);
                pictureSelectionModel.c(909);

            }
        });
        avatarDialog.show();
    }

    private void onCityClick(Unit t) throws Throwable {
        // Until message 2 has been handled, a tap only shows a toast, because the picker needs the
        // complete three-level lists.
        if (cityDataReady) {
            showCityPicker();
        }else{
            Toast.makeText(d, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAddressClick(Unit t) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(AddressActivity.class);
        router.b();
    }

    private void onNicknameClick(Unit t) throws Throwable {
        if (inputDialog != null) {
            inputDialog.cancel();
            inputDialog = null;
        }
        // The dialog is pre-filled with the current nickname. On submit the value goes into
        // userInfo and then to submitUserInfo with code 1, the value for which onDialogResult
        // posts a ReservationEvent.
        inputDialog = new InputDialog(d, "设置昵称", "不超过6个汉字，18个字母，18个数字", userInfo.NickName);
        inputDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onSubmit(String input) {
                userInfo.NickName = input;
                k().submitUserInfo(userInfo, 1);
            }
        });
        inputDialog.show();
    }

    private void onPhoneClick(Unit t) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(LoginPhoneActivity.class);
        router.d("type", 3);
        router.b();
    }

    private void onRealNameClick(Unit t) throws Throwable {
        // The real name can be entered only while it is empty. Once it is set, a tap shows a
        // message through m() and opens nothing. The dialog starts blank rather than pre-filled.
        if (TextUtils.isEmpty(userInfo.RealName)) {
            if (inputDialog != null) {
                inputDialog.cancel();
                inputDialog = null;
            }
            inputDialog = new InputDialog(d, "设置中文名", "请输入真实姓名，一旦确认不能修改", "");
            inputDialog.setListener(new InputDialog.InputListener() {
                @Override
                public void onSubmit(String input) {
                    userInfo.RealName = input;
                    k().submitUserInfo(userInfo, 1);
                }
            });
            inputDialog.show();
        } else {
            m().a("真实姓名无法修改");
        }
    }

    private void onEnglishNameClick(Unit t) throws Throwable {
        if (inputDialog != null) {
            inputDialog.cancel();
            inputDialog = null;
        }
        // The English name, like the school, goes through saveUserInfo, while nickname, real name
        // and grade go through submitUserInfo.
        inputDialog = new InputDialog(d, "设置英文名", "请输入英文姓名", userInfo.EnglishName);
        inputDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onSubmit(String input) {
                userInfo.EnglishName = input;
                k().saveUserInfo(userInfo);
            }
        });
        inputDialog.show();
    }


    private void onGradeClick(Unit t) throws Throwable {
        if (gradeDialog != null) {
            gradeDialog.cancel();
            gradeDialog = null;
        }
        // Grade is submitted with code 2. onDialogResult(2) cancels the dialog held in this field.
        gradeDialog = new GradeSelectDialog(d, userInfo.Grade);
        gradeDialog.setListener(new GradeSelectDialog.GradeSelectListener() {
            @Override
            public void onGradeSelected(String input) {
                userInfo.Grade = input;
                k().submitUserInfo(userInfo, 2);
            }
        });
        gradeDialog.show();
    }

    private void onSchoolClick(Unit t) throws Throwable {
        if (inputDialog != null) {
            inputDialog.cancel();
            inputDialog = null;
        }
        inputDialog = new InputDialog(d, "设置学校名称", "请输入学校名称", userInfo.School);
        inputDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onSubmit(String input) {
                userInfo.School = input;
                k().saveUserInfo(userInfo);
            }
        });
        inputDialog.show();
    }

    private void onBirthdayClick(Unit t) throws Throwable {
        showBirthdayPicker();
    }

    /**
     * Toggles between the two stored values. A current value equal to "女" becomes "男", and
     * anything else, including null or empty, becomes "女".
     */
    private void onSexClick(Unit t) throws Throwable {
        if ("女".equalsIgnoreCase(userInfo.Sex)) {
            userInfo.Sex = "男";
        } else {
            userInfo.Sex = "女";
        }
        k().saveUserInfo(userInfo);
    }

    /**
     * The three selected positions index the parallel lists. For positions 0, 1, 2 the region is
     * provinces[0]'s picker text, cities[0][1] and areas[0][1][2], joined with "-". A level whose
     * list is empty contributes an empty segment, so a province with no cities gives "Name--".
     */
    private void showCityPicker() {
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "")
                        + "-" +
                        (cities.size() > 0 && cities.get(options1).size() > 0 ?
                                cities.get(options1).get(options2) : "")
                        + "-" +
                        (cities.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1).get(options2).size() > 0 ?
                                areas.get(options1).get(options2).get(options3) : "");
                userInfo.Region = tx;
                k().saveUserInfo(userInfo);


            }
        });
        builder.d(getResources().getColor(R.color.c_text_picker));
        builder.f(getResources().getColor(R.color.c_text_dark));
        builder.g(Color.WHITE);
        builder.c(20);
        builder.e("完成");
        com.bigkoo.pickerview.f.b_2 pvOptions = builder.a();
        pvOptions.B(provinces, cities, areas);
        pvOptions.u();
    }

    /**
     * Reloads userInfo from UserSession, loads HeadUrl into iv_icon, and redraws every row. Each
     * empty text field shows the same placeholder, and the sex icon is female only for "女".
     */
    public void refreshUserInfo() {
        userInfo = UserSession.getInstance().getUser();
        cn.droidlover.xdroidmvp.e.b_2.a().a(iv_icon, UserSession.getInstance().getUser().HeadUrl, new cn.droidlover.xdroidmvp.e.c.a_2(0, R.mipmap.avatar_default));
        if (!TextUtils.isEmpty(userInfo.NickName)) {
            tv_nickname.setText(userInfo.NickName);
        } else {
            tv_nickname.setText("点击输入");
        }
        if (!TextUtils.isEmpty(userInfo.MobileNumber)) {
            // The emptiness test uses MobileNumber, but the text shown comes from getMobile().
            tv_phone.setText(userInfo.getMobile());
        } else {
            tv_phone.setText("点击输入");
        }
        if (!TextUtils.isEmpty(userInfo.RealName)) {
            tv_real_name.setText(userInfo.RealName);
        } else {
            tv_real_name.setText("点击输入");
        }
        if (!TextUtils.isEmpty(userInfo.EnglishName)) {
            tv_english_name.setText(userInfo.EnglishName);
        } else {
            tv_english_name.setText("点击输入");
        }
        if (!TextUtils.isEmpty(userInfo.NickName)) {
            tv_nickname.setText(userInfo.NickName);
        } else {
            tv_nickname.setText("点击输入");
        }
        if ("女".equalsIgnoreCase(userInfo.Sex)) {
            iv_sex.setImageResource(R.mipmap.ic_sex_female);
        } else {
            iv_sex.setImageResource(R.mipmap.icon_sex_male);
        }
        if (!TextUtils.isEmpty(userInfo.Birthday)) {
            // The birthday passes through a formatting helper before display rather than being
            // shown as stored.
            tv_birthday.setText(cn.droidlover.xdroidmvp.f.a_2.i(userInfo.Birthday));
        } else {
            tv_birthday.setText("点击输入");
        }
        if (!TextUtils.isEmpty(userInfo.School)) {
            tv_school.setText(userInfo.School);
        } else {
            tv_school.setText("点击输入");
        }
        if (!TextUtils.isEmpty(userInfo.Grade)) {
            tv_grade.setText(userInfo.Grade);
        } else {
            tv_grade.setText("点击输入");
        }
        if (!TextUtils.isEmpty(userInfo.Region)) {
            tv_city.setText(userInfo.Region);
        } else {
            tv_city.setText("点击输入");
        }
    }

    /**
     * Result 1 posts a ReservationEvent, whose callback from g runs refreshUserInfo. Result 2
     * cancels gradeDialog. Any other value does nothing.
     */
    public void onDialogResult(int result) {
        if (result == 1) {
            cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
        }
        if (result == 2) {
            gradeDialog.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("uploadFile","uploadFile");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    // 图片选择结果回调
                    selectedMedia = h_2.d(data);
                    File file;
                    if(selectedMedia.get(0).i()) {
                         file = new File(selectedMedia.get(0).a());
                    }else{
                         file = new File(selectedMedia.get(0).b());
                    }
                    k().uploadHeadImage(file);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes queued messages, so a pending message 1 or 2 is not handled after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the learning record call repeats each time the screen comes
        // back to the foreground, not once per creation.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 244);
    }
}
