// Stands for XDroidMvp's NetProvider (not served): what the app registers to configure the HTTP client.
package cn.droidlover.xdroidmvp.i;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface e_2 {

    /** configCookie: null keeps OkHttp's none. */
    CookieJar a();

    /** configReadTimeoutMills: 0 or less keeps the default. */
    long b();

    /** configHandler. */
    f_2 c();

    /** configInterceptors. */
    Interceptor[] d();

    /** configHttps. */
    void e(OkHttpClient.Builder builder);

    /** dispatchProgressEnable. */
    boolean f();

    /** configLogEnable. */
    boolean g();

    /** handleError: true when the provider dealt with the error, so the subscriber is not told. */
    boolean h(d_2 error);

    /** configConnectTimeoutMills: 0 or less keeps the default. */
    long i();
}
