// Stand-in for Umeng push's alias tracking: the callback of setAlias.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
