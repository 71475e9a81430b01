package com.qd.onlineschool.helper;

import cn.droidlover.xdroidmvp.f.a_2;

import java.util.Date;

public class ServerTimeSync {
    private static ServerTimeSync instance;
    /**
     * 正数表示客户端时间快于服务器时间
     * 负数表示客户端时间慢于服务器时间
     */
    private long timeOffset = 0;

    public static synchronized ServerTimeSync getInstance() {
        if (instance == null) {
            instance = new ServerTimeSync();
        }
        return instance;
    }

    public long getAdjustedTime() {
        // A client 120000 ms ahead has offset 120000, which this subtracts to give server time.
        return System.currentTimeMillis() - timeOffset;
    }

    public void syncServerTime(String serverTimeStr) {
        Date serverTime = a_2.b(serverTimeStr);
        long offset = System.currentTimeMillis() - serverTime.getTime();

        // 只有当时间差大于1分钟时才调整偏移量
        if (offset > 60000 || offset < -60000) {
            timeOffset = offset;
        } else {
            // A difference of a minute or less means the clock is close enough; the offset
            // returns to zero.
            timeOffset = 0;
        }
    }
}
