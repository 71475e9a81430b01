/*
 * Builds OnlineSchoolApi once, on the first getService call, and returns that instance afterward.
 * The second null check inside the class lock stops two racing threads from both building it.
 */
package com.qd.onlineschool.network;

import cn.droidlover.xdroidmvp.i.g_2;

public class ApiClient {

    private static OnlineSchoolApi service;

    public static OnlineSchoolApi getService() {
        if (service == null) {
            synchronized (ApiClient.class) {
                if (service == null) {
                    service = g_2.e()
                            .g("https://api.example", true)
                            .d(OnlineSchoolApi.class);
                }
            }
        }
        return service;
    }
}
