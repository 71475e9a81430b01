// Stands for XDroidMvp's Router (not served): newIntent = c, to = h, putInt = d, putSerializable = e, putString = f, requestCode = g, launch = b.
package cn.droidlover.xdroidmvp.j;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class a_2 {

    private final Activity from;
    private final Bundle extras = new Bundle();
    private Class<?> to;
    private int requestCode = -1;

    private a_2(Activity from) {
        this.from = from;
    }

    public static a_2 c(Activity from) {
        return new a_2(from);
    }

    public a_2 h(Class<?> to) {
        this.to = to;
        return this;
    }

    public a_2 d(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public a_2 e(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public a_2 f(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public a_2 g(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Starts the activity with the extras; with a request code, for a result.
     */
    public void b() {
        Intent intent = new Intent(from, to);
        intent.putExtras(extras);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
