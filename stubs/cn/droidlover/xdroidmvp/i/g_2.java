// Stands for XDroidMvp's XApi (not served): getApiTransformer = b, getScheduler = h, registerProvider = i, getInstance = e, getRetrofit = g.
package cn.droidlover.xdroidmvp.i;

import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import j.a.f_2;
import j.a.j_2;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class g_2 {

    /**
     * The JVM system property that sends every request (base URL and full URLs alike) to one
     * server: its scheme, host and port replace the request's, path and query stay. Unset, every
     * URL stays as the code wrote it.
     */
    public static final String API_URL_PROPERTY = "onlineschool.api.url";

    private static final long DEFAULT_TIMEOUT_MILLIS = 10_000;

    private static g_2 instance;
    private static e_2 provider;

    private final Map<String, Retrofit> retrofits = new HashMap<>();

    protected g_2() {
    }

    public static synchronized g_2 e() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public static void i(e_2 netProvider) {
        provider = netProvider;
    }

    static e_2 provider() {
        return provider;
    }

    /**
     * Ends the stream with a NetError when the reply says it is empty, unauthorised or refused.
     */
    public static <T> j_2<T, T> b() {
        return upstream -> new f_2<>(upstream.flatMap(model -> {
            if (model instanceof b_2) {
                b_2 reply = (b_2) model;
                if (reply.isNull()) {
                    return Flowable.<T>error(new NetError(reply.getErrorMsg(), null, d_2.NO_DATA_ERROR));
                }
                if (reply.isAuthError()) {
                    return Flowable.<T>error(new NetError(reply.getErrorMsg(), null, d_2.AUTH_ERROR));
                }
                if (reply.isBizError()) {
                    return Flowable.<T>error(new NetError(reply.getErrorMsg(), null, d_2.BUSINESS_ERROR));
                }
            }
            return Flowable.just(model);
        }));
    }

    /**
     * Runs the request on the I/O threads and answers on the main thread.
     */
    public static <T> j_2<T, T> h() {
        return upstream -> new f_2<>(upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * The URL as it is sent under the system property (see API_URL_PROPERTY); other strings as they are.
     */
    public static String redirect(String url) {
        HttpUrl target = target();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return target == null || parsed == null ? url : redirect(parsed, target).toString();
    }

    private static HttpUrl target() {
        String value = System.getProperty(API_URL_PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.get(value);
    }

    private static HttpUrl redirect(HttpUrl url, HttpUrl target) {
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * One Retrofit per base URL, over the client that the registered provider configures.
     */
    public synchronized Api g(String baseUrl, boolean useRx) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(new FlowableAdapterFactory());
            }
            retrofit = builder.build();
            retrofits.put(baseUrl, retrofit);
        }
        return new Api(retrofit);
    }

    private static OkHttpClient client() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long connectTimeout = provider != null && provider.i() > 0 ? provider.i() : DEFAULT_TIMEOUT_MILLIS;
        long readTimeout = provider != null && provider.b() > 0 ? provider.b() : DEFAULT_TIMEOUT_MILLIS;
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (provider != null) {
            CookieJar cookieJar = provider.a();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            Interceptor[] interceptors = provider.d();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            provider.e(builder);
        }
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl target = target();
            if (target != null) {
                request = request.newBuilder().url(redirect(request.url(), target)).build();
            }
            return chain.proceed(request);
        });
        return builder.build();
    }

    /**
     * The service maker that g returns (create = d).
     */
    public static final class Api {

        private final Retrofit retrofit;

        Api(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        public <S> S d(Class<S> service) {
            return retrofit.create(service);
        }
    }

    /**
     * Lets service methods return j.a.f_2<X>: RxJava 2's adapter makes the Flowable<X>, which is
     * handed on as f_2.
     */
    private static final class FlowableAdapterFactory extends CallAdapter.Factory {

        private final CallAdapter.Factory rxJava = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != f_2.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type flowableType = TypeToken.getParameterized(Flowable.class,
                    getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> flowable =
                    (CallAdapter<Object, Object>) rxJava.get(flowableType, annotations, retrofit);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return flowable.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return new f_2<>((Flowable<?>) flowable.adapt(call));
                }
            };
        }
    }
}
