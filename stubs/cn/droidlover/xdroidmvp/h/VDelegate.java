// Stands for XDroidMvp's VDelegate (not served): a view's short toasts (toastShort = a; show is the same, as the real-named presenters call it).
package cn.droidlover.xdroidmvp.h;

import android.content.Context;
import android.widget.Toast;

public class VDelegate {

    private final Context context;

    VDelegate(Context context) {
        this.context = context;
    }

    public void a(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void show(String msg) {
        a(msg);
    }
}
