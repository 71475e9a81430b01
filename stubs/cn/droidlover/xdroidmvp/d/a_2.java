// Stands for XDroidMvp's event bus over RxBus (not served): post = b, register = c, subscribe = d, unregister = e.
package cn.droidlover.xdroidmvp.d;

import android.os.Handler;
import android.os.Looper;

import com.blankj.rxbus.RxBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * Hands the event to every callback whose event type it is an instance of, on the main thread:
     * at once when posted there, else as soon as the main thread runs.
     */
    public void b(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    /**
     * Subscriptions are made with d and need no registration first.
     */
    public void c(Object subscriber) {
    }

    /**
     * The event type is the type argument of the callback's class, e.g. new Callback<TimeEvent>(){}.
     */
    public <T> void d(Object subscriber, RxBus.Callback<T> callback) {
        subscriptions.add(new Subscription(subscriber, eventType(callback), callback));
    }

    public void e(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                subscriptions.remove(s);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        for (Subscription s : subscriptions) {
            if (s.type.isInstance(event) && subscriptions.contains(s)) {
                ((RxBus.Callback<Object>) s.callback).onEvent(event);
            }
        }
    }

    private static Class<?> eventType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == RxBus.Callback.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return arg instanceof Class ? (Class<?>) arg : Object.class;
            }
        }
        return Object.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Class<?> type;
        final RxBus.Callback<?> callback;

        Subscription(Object subscriber, Class<?> type, RxBus.Callback<?> callback) {
            this.subscriber = subscriber;
            this.type = type;
            this.callback = callback;
        }
    }
}
