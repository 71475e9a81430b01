// Stands for XDroidMvp's XActivity (not served): the activity base that sets the layout, binds the views, makes the presenter and starts the screen.
package cn.droidlover.xdroidmvp.h;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.droidlover.xdroidmvp.f.c;

import io.reactivex.processors.BehaviorProcessor;

import j.a.f_2;
import j.a.j_2;

public abstract class e_2<P> extends AppCompatActivity {

    /** This activity, as the context its screens use (the presenters read it under all three names). */
    public Activity d;
    public Activity activity;
    public Activity loadingDialog;

    private P p;
    private VDelegate vDelegate;
    private Permissions permissions;
    private final BehaviorProcessor<Boolean> destroyed = BehaviorProcessor.create();

    public abstract int getLayoutId();

    /** initData: runs once the views are bound and the presenter is attached. */
    public abstract void g(Bundle savedInstanceState);

    /** Runs after g. */
    public abstract void initListener();

    /** newP: the presenter, or null for a screen without one. */
    public abstract P f();

    /** useEventBus. */
    public boolean n() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = this;
        activity = this;
        loadingDialog = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            c.a(this);
        }
        if (n()) {
            cn.droidlover.xdroidmvp.d.a_2.a().c(this);
        }
        k();
        g(savedInstanceState);
        initListener();
    }

    /** getP: the presenter, made by f and attached on the first call. */
    @SuppressWarnings("unchecked")
    public P k() {
        if (p == null) {
            p = f();
            if (p instanceof g_2) {
                ((g_2<Object>) p).attach(this);
            }
        }
        return p;
    }

    /** getvDelegate. */
    public VDelegate m() {
        if (vDelegate == null) {
            vDelegate = new VDelegate(this);
        }
        return vDelegate;
    }

    public VDelegate getToastHelper() {
        return m();
    }

    /** getRxPermissions. */
    public Permissions l() {
        if (permissions == null) {
            permissions = new Permissions(this);
        }
        return permissions;
    }

    /** bindToLifecycle: the stream ends when this activity is destroyed. */
    public <T> j_2<T, T> h() {
        return upstream -> new f_2<>(upstream.takeUntil(destroyed));
    }

    public <T> j_2<T, T> bindToLifecycle() {
        return h();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.permissions != null) {
            this.permissions.onRequestPermissionsResult(requestCode, permissions);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(true);
        if (n()) {
            cn.droidlover.xdroidmvp.d.a_2.a().e(this);
        }
        super.onDestroy();
    }
}
