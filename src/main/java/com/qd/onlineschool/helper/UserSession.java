/*
 * Holds the user, token and UV id in memory, loads each lazily from the store returned by a_2.c
 * for the app context, and writes each one through to that store when it is set. getUvId creates
 * and saves a UUID the first time none is stored, so later calls return the same value. setUser
 * also binds a non-null user's Id as an "APP" alias on the Umeng push agent.
 */
package com.qd.onlineschool.helper;

import android.text.TextUtils;
import android.util.Log;

import cn.droidlover.xdroidmvp.c.a_2;

import com.qd.onlineschool.App;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.util.CommonUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class UserSession {
    private static UserSession instance;

    private UserInfo user;
    private String token;
    private String uvId; // uv id

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }

        return instance;
    }

    public String getToken() {
        // An empty cached token triggers a reload under key "token", so a stored empty string is
        // read again on every call.
        if (TextUtils.isEmpty(token)) {
            token = a_2.c(App.getAppContext()).e("token", "");
        }

        return token;
    }

    public UserInfo getUser() {

        // isLoggedIn is true exactly when this returns non-null.
        if (user == null) {
            user = (UserInfo) a_2.c(App.getAppContext()).d("user");
        }

        return user;
    }

    public String getUvId() {
        if (TextUtils.isEmpty(uvId)) {
            uvId = a_2.c(App.getAppContext()).e("uvId", "");
            if (TextUtils.isEmpty(uvId)) {
                uvId = CommonUtils.generateUuid();
                setUvId(uvId);
            }
        }
        return uvId;
    }

    public boolean isLoggedIn() {
        return getUser() != null;
    }

    public void setToken(String token) {
        a_2.c(App.getAppContext()).h("token", token);
        this.token = token;
    }

    public void setUser(UserInfo user) {
        // A null user skips the push alias but is still written to the store and cached, so the
        // next getUser reloads from the store.
        if (user != null) {
            PushAgent.getInstance(App.getAppContext())
                    .setAlias(user.Id, "APP", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            Log.e("Umeng", b + "+" + s);
                        }
                    });
        }

        a_2.c(App.getAppContext()).g("user", user);
        this.user = user;
    }
    public void setUvId(String uvId) {
        a_2.c(App.getAppContext()).h("uvId", uvId);
        this.uvId = uvId;
    }
}
