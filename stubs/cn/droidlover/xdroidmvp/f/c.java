// Stands for XDroidMvp's KnifeKit (not served): bind(target) = a, bind(target, source) = b, through the *_ViewBinding classes.
package cn.droidlover.xdroidmvp.f;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.Unbinder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class c {

    private c() {
    }

    /**
     * Binds a View, an Activity or a Dialog to its own views.
     */
    public static Unbinder a(Object target) {
        View source;
        if (target instanceof View) {
            source = (View) target;
        } else if (target instanceof Activity) {
            source = ((Activity) target).getWindow().getDecorView();
        } else {
            source = ((Dialog) target).getWindow().getDecorView();
        }
        return b(target, source);
    }

    /**
     * Runs the constructor (Target, View) of the nearest class's Target_ViewBinding; a target with
     * no binding class gets an empty Unbinder.
     */
    public static Unbinder b(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Constructor<?> constructor;
            try {
                constructor = Class.forName(name + "_ViewBinding", true, cls.getClassLoader())
                        .getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                Object binding = constructor.newInstance(target, source);
                return binding instanceof Unbinder ? (Unbinder) binding : Unbinder.EMPTY;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to bind views for " + name, cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + name, e);
            }
        }
        return Unbinder.EMPTY;
    }
}
