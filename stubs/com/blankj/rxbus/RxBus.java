// Stands for blankj's RxBus (not served): only its Callback, which the event bus cn.droidlover.xdroidmvp.d.a_2 delivers to.
package com.blankj.rxbus;

public final class RxBus {

    private RxBus() {
    }

    public abstract static class Callback<T> {

        public abstract void onEvent(T t);
    }
}
