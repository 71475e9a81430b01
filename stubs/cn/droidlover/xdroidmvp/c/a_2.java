// Stands for XDroidMvp's SharedPref (not served): getInstance = c, getBoolean = b, getObject = d, getString = e, putBoolean = f, putObject = g, putString = h.
package cn.droidlover.xdroidmvp.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class a_2 {

    private static final String NAME = "config";

    private final SharedPreferences prefs;

    private a_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static a_2 c(Context context) {
        return new a_2(context);
    }

    public boolean b(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Objects are stored serialized (they must be Serializable); null when nothing is stored or it
     * can no longer be read.
     */
    public Object d(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public String e(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void f(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Storing null removes the key.
     */
    public void g(String key, Object value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("not serializable: " + key, e);
        }
        prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    public void h(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
