// Stands for AndroidVideoCache's HttpProxyCacheServer (not served): no local proxy, the player gets the URL itself.
package i.d.a;

import android.content.Context;

public class f_2 {

    public f_2(Context context) {
    }

    public String j(String url) {
        return getProxyUrl(url);
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
