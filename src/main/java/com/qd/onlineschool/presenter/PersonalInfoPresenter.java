/*
 * Loads, edits and uploads profile data for PersonalInfoActivity, keeping the cached user in
 * UserSession in step with the server. loadUserInfo stores the fetched UserInfo in UserSession and
 * then asks the view to refresh. submitUserInfo sends the whole profile and, on success, reloads
 * it and reports resultCode to the view. uploadHeadImage uploads a picture, writes the returned
 * value into the cached user's HeadUrl and submits that cached user with resultCode 1, so an
 * avatar change takes an upload call, an update call and a reload call, in that order.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import com.qd.onlineschool.helper.ProgressTransformers;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.BaseModel;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.PersonalInfoActivity;

import java.io.File;

public class PersonalInfoPresenter extends g_2<PersonalInfoActivity> {

    public void loadUserInfo() {
        ApiClient.getService().getUserInfo(UserSession.getInstance().getToken())
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<OKResponse<UserInfo>>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        if (response.succ) {
                            // The session user is replaced before refreshUserInfo is called, so
                            // the session already holds the new data when the view refreshes.
                            UserSession.getInstance().setUser(response.results);
                            e().refreshUserInfo();
                        } else {
                            e().m().a(response.msg);
                        }
                    }
                });
    }

    /**
     * Plain save entry point: the same as submitUserInfo with resultCode 0, which tells it apart
     * from the 1 used after an avatar upload.
     */
    public void saveUserInfo(final UserInfo userInfo) {
        submitUserInfo(userInfo, 0);
    }

    public void submitUserInfo(final UserInfo userInfo, final int resultCode) {
        // All sixteen profile fields are sent each time, so fields the caller did not change are
        // written back with whatever userInfo holds; userInfo must not be null.
        ApiClient.getService().updateUserInfo(UserSession.getInstance().getToken(), userInfo.HeadUrl,
                userInfo.NickName, userInfo.MobileNumber, userInfo.Integral
                , userInfo.RealName, userInfo.EnglishName, userInfo.Sex
                , userInfo.Birthday, userInfo.Region, userInfo.School
                , userInfo.Grade, userInfo.TestSubjects, userInfo.TargetScore
                , userInfo.PlanExamTime, userInfo.NoReadMessageCount
                , userInfo.IsPushMessage)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<BaseModel>() {
                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // The server message is shown for both outcomes before succ is checked.
                        e().m().a(model.msg);
                        if (model.succ) {
                            // On success the profile is fetched again so UserSession reflects what
                            // the server stored, and onDialogResult receives the resultCode given
                            // by the caller.
                            loadUserInfo();
                            e().onDialogResult(resultCode);
                        }
                    }
                });
    }

    public void uploadHeadImage(File f) {
        // The file goes as a multipart part named "file", with content type image/jpg and the
        // file's own name.
        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("file", f.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpg"), f));
        ApiClient.getService().uploadImage(UserSession.getInstance().getToken(), body)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(ProgressTransformers.progressTransformer(e().d))
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .h(e().h())
                .W(new a_2<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        if (model.succ) {
                            // The cached UserInfo is changed in place, so the session keeps the
                            // new HeadUrl even if the following update request fails.
                            UserSession.getInstance().getUser()
                                    .HeadUrl = model.results;
                            submitUserInfo(UserSession.getInstance().getUser(), 1);
                        } else {
                            e().m().a(model.msg);
                        }
                    }

                    @Override
                    protected void c(d_2 error) {
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }
                });
    }
}
