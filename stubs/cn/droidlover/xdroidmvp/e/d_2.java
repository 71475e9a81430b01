// Stands for XDroidMvp's imageloader LoadCallback (not served): onLoadReady = a.
package cn.droidlover.xdroidmvp.e;

import android.graphics.drawable.Drawable;

public interface d_2 {

    void a(Drawable drawable);
}
