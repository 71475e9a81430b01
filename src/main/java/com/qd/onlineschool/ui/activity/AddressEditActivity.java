/*
 * Lets the user create or edit a shipping address: a name, a phone number spaced as 3-4-4 digits,
 * a province/city/area region picked from three levels, a detailed address and a default flag.
 * When g runs it posts message 1 to messageHandler. That message parses the region JSON on a
 * background thread, which then posts message 2 to set dataParsed; the region picker will not open
 * until that flag is set. An "address" extra switches the screen to edit mode, filling the fields
 * and showing the delete row. Saving checks the fields, then calls updateAddress if an address was
 * passed in and saveAddress otherwise.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.util.CommonUtils;
import com.qd.onlineschool.dialog.MessageDialog;
import com.qd.onlineschool.event.LoginEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.presenter.AddressEditPresenter;
import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.model.JsonBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONArray;
import com.jakewharton.rxbinding4.view.RxView;

public class AddressEditActivity extends e_2<AddressEditPresenter> {

    @BindView
    ImageView iv_back;
    @BindView
    TextView tv_title;
    @BindView
    EditText et_name;
    @BindView
    TextView tv_phone_add;
    @BindView
    ImageView iv_close;
    @BindView
    EditText et_phone;
    @BindView
    TextView tv_address;
    @BindView
    EditText et_address;
    @BindView
    ImageView iv_default;
    @BindView
    RelativeLayout rl_delete;
    @BindView
    TextView tv_next;

    /**
     * Kept in a field so that a repeated delete click can cancel the earlier dialog before a new
     * one is built.
     */
    MessageDialog deleteDialog;

    /**
     * Set only from the "address" intent extra. A non-null value means edit mode, and its Id is
     * sent with updates and deletes.
     */
    private AddressBean address;
    /**
     * Holds the region as "province-city-area", written by the picker or copied from the edited
     * address. While it is empty, saving is refused.
     */
    private String region;
    /**
     * The three lists run in parallel: cityList.get(p) holds the city names of
     * provinceList.get(p), and areaList.get(p).get(c) holds the areas of that city, matching the
     * picker's three option indices. They are filled on the parse thread and read only after
     * dataParsed is set.
     */
    private List<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    private Thread parseThread;
    private boolean dataParsed = false;
    /**
     * Created with the no-argument constructor, so it runs on the thread that built the activity,
     * the main thread. Message 1 starts the parse thread; the null check means a repeated message
     * 1 never starts a second parse. Message 2 sets the completion flag on the main thread, where
     * onRegionClick reads it.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (parseThread == null) {
                        parseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadRegionData();
                            }
                        });
                        parseThread.start();
                    }
                    break;

                case 2:
                    dataParsed = true;
                    break;
            }
        }
    };

    /**
     * Reads province.json from assets and parses it into provinceList. It then appends each
     * province's city names to cityList and each city's area list to areaList, in the same order.
     * Message 2 is posted only after all three lists are complete.
     */
    private void loadRegionData() {
        String provinceJson = CommonUtils.readAssetFile(this, ("province.json"));
        provinceList = parseJsonBeans(provinceJson);
        for (int i = 0; i < provinceList.size(); i++) {// 遍历省份
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {// 遍历该省份的所有城市
                String CityName = provinceList.get(i).getCityList().get(c).getName();
                CityList.add(CityName);// 添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(provinceList.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);// 添加该城市所有地区数据
            }
            cityList.add(CityList);
            areaList.add(Province_AreaList);
        }
        messageHandler.sendEmptyMessage(2);
    }

    @Override
    public void g(Bundle bundle) {
        address = (AddressBean) getIntent().getSerializableExtra("address");

        messageHandler.sendEmptyMessage(1);

        tv_next.setSelected(true);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                // Rebuilds the text so that spaces appear only at positions 3 and 8. Any other
                // space is dropped, and a space is inserted whenever the result reaches length 4
                // or 9. For example, typing 13812345678 yields 138 1234 5678.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // The setText below fires this watcher again. By then the text is already
                // formatted, so this equality check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The caret goes to start+1, just after the changed character. If that spot
                    // now holds a space, the caret skips past it on insert (before == 0) and steps
                    // back on delete; otherwise a one-character delete moves it back by one.
                    // Example: typing the fourth digit at start 3 of "138" gives "138 1", and
                    // index goes from 4 to 5, after the new digit.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    et_phone.setText(sb.toString());
                    et_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });

        // The stored region uses '-' separators and is shown with one part per line, the same two
        // formats the picker callback writes.
        if (address != null) {
            tv_title.setText("编辑收货地址");
            et_phone.setText(address.Phone);
            et_name.setText(address.Name);
            et_address.setText(address.DetailedAddress);
            iv_default.setSelected(address.Default);
            String region = address.Region.replace("-", "\n");
            tv_address.setText(region);
            this.region = address.Region;

            rl_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initListener() {
        // Each click stream keeps the first click and drops further clicks for one second, which
        // stops double saves and duplicate dialogs.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onBackClick(t));

        RxView.clicks(tv_phone_add).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onPickContactClick(t));

        RxView.clicks(iv_close).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onClearPhoneClick(t));

        RxView.clicks(tv_next).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onSaveClick(t));

        RxView.clicks(tv_address).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onRegionClick(t));

        RxView.clicks(rl_delete).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onDeleteClick(t));

        RxView.clicks(iv_default).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onDefaultToggleClick(t));
    }

    private void onBackClick(Unit t) throws Throwable {
      finish();
    }

    private void onPickContactClick(Unit t) throws Throwable {
        // The Boolean emitted for the contacts permission is handled in onContactPermissionResult.
        l().l("android.permission.READ_CONTACTS")
                .subscribe(granted -> onContactPermissionResult(granted));
    }

    private void onClearPhoneClick(Unit t) throws Throwable {
      et_phone.setText("");
      }

    /**
     * The spaces added by the formatter are stripped before the phone is sent. Checks run in the
     * order phone, name, region, detailed address, and stop at the first empty field, passing its
     * prompt to m().a. The local address hides the field, so this.address decides between an
     * update with the existing Id and a new save. The default flag is iv_default's selected state.
     */
    private void onSaveClick(Unit t) throws Throwable {
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString().replace(" ", "");
        String address = et_address.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            m().a("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            m().a("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            m().a("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            m().a("请输入详细地址");
            return;
        }
        if (this.address != null) {
            k().updateAddress(this.address.Id + "", name, phone, region, address, iv_default.isSelected());
        } else {
            k().saveAddress(name, phone, region, address, iv_default.isSelected());
        }
    }

    private void onRegionClick(Unit t) throws Throwable {
        // The picker needs all three region lists, which may be incomplete before message 2
        // arrives, so until then a click only shows a notice. The keyboard is hidden first so it
        // does not cover the picker.
        if (dataParsed) {
            hideKeyboard();
            showRegionPicker();
        } else {
            Toast.makeText(d, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
        }
    }

    private void onDeleteClick(Unit t) throws Throwable {
        if (deleteDialog != null) {
            deleteDialog.cancel();
            deleteDialog = null;
        }
        deleteDialog = new MessageDialog(d, "", "您确定要删除当前地址吗？");
        deleteDialog.setOnConfirmListener(new MessageDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Reads the address field, which is set in edit mode, the same case in which g
                // makes the delete row visible.
                k().deleteAddress(address.Id + "");
            }
        });
        deleteDialog.show();
    }

    private void onDefaultToggleClick(Unit t) throws Throwable {
        if (iv_default.isSelected()) {
            iv_default.setSelected(false);
        } else {
            iv_default.setSelected(true);
        }
    }

    private void onContactPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // onActivityResult matches request code 0 to read the picked contact.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        } else {
            m().a("请开启权限！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the data intent is null, the fields stay unchanged. The picked phone number is set
        // through setText, so the watcher formats it as well.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String[] contacts = readContact(uri);
            et_name.setText(contacts[0]);
            et_phone.setText(contacts[1]);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showRegionPicker() {
        // The callback receives the three selected indices and looks them up in the parallel
        // lists; an empty level gives an empty string. For example, indices 0, 1, 2 produce
        // provinceList[0], cityList[0][1] and areaList[0][1][2], joined with '-' for region and
        // with line breaks for the label.
        com.bigkoo.pickerview.b.a_2 pickerBuilder = new com.bigkoo.pickerview.b.a_2(AddressEditActivity.this, new com.bigkoo.pickerview.d.e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                String city = "";
                String province = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    city = cityList.get(options1).get(options2);
                }
                String area = "";
                if (cityList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                    area = areaList.get(options1).get(options2).get(options3);
                }
                String text = province + "\n" + city + "\n" + area;

                region = province + "-" + city + "-" + area;
                tv_address.setText(text);
            }
        });
        pickerBuilder.d(getResources().getColor(R.color.c_text_picker));
        pickerBuilder.f(getResources().getColor(R.color.c_text_dark));
        pickerBuilder.g(Color.WHITE);
        pickerBuilder.c(20);
        pickerBuilder.e("完成");
        com.bigkoo.pickerview.f.b_2 pvOptions = pickerBuilder.a();
        // All three lists are passed together, so their nesting must line up index for index, as
        // loadRegionData builds it.
        pvOptions.B(provinceList, cityList, areaList);
        pvOptions.u();
    }

    /**
     * Returns {display name, first phone number}. The picked contact row supplies the name and
     * _ID. The _ID then filters the phone table by CONTACT_ID, and only the first match is kept,
     * leaving null when there is none. If the contact query gives no cursor, the method returns
     * null.
     */
    private String[] readContact(Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri,
                null,
                null,
                null,
                null);
        if (cursor != null) {
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String num = null;
            Cursor phoneNumbers = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null,
                    null);
            if (phoneNumbers != null) {
                // A contact may have no phone number at all
                if (phoneNumbers.moveToFirst()) {
                    num = phoneNumbers.getString(phoneNumbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phoneNumbers.close();
            }
            cursor.close();
            return new String[]{name, num};
        } else {
            return null;
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns early when there is no focused view or window token, because hiding the keyboard
        // needs that token.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null)
                return;
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public AddressEditPresenter f() {
        return new AddressEditPresenter();
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. On any parse error the
     * trace is printed and the entries converted so far are returned, so the result can be empty
     * or partial but is never null.
     */
    public ArrayList<JsonBean> parseJsonBeans(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports with the fixed arguments 225 and 246 on every resume.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 246);
    }

    public void closeWithEvent() {
        cn.droidlover.xdroidmvp.d.a_2.a().b(new LoginEvent());
        finish();
    }
}
