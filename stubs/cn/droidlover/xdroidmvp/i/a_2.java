// Stands for XDroidMvp's ApiSubscriber (not served): a Subscriber that turns any failure into a NetError (onFail = c).
package cn.droidlover.xdroidmvp.i;

import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public abstract class a_2<T> implements Subscriber<T> {

    protected abstract void c(d_2 error);

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    /**
     * An unreadable reply is a parse error; no connection (any other I/O failure: unknown host,
     * refused, timed out) is type 1; HTTP 401 an auth error; other failures keep their NetError type or
     * are "other".
     */
    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            error = new NetError(e.getMessage(), e, d_2.PARSE_ERROR);
        } else if (e instanceof IOException) {
            error = new NetError(e.getMessage(), e, d_2.NO_CONNECT_ERROR);
        } else if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            error = new NetError(e.getMessage(), e, d_2.AUTH_ERROR);
        } else {
            error = new NetError(e.getMessage(), e, d_2.OTHER_ERROR);
        }
        e_2 provider = g_2.provider();
        if (provider != null && provider.h(error)) {
            return;
        }
        c(error);
    }

    @Override
    public void onComplete() {
    }
}
