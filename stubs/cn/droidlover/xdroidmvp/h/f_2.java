// Stands for XDroidMvp's XFragment (not served): the fragment base that inflates the layout, binds the views, makes the presenter and starts the screen.
package cn.droidlover.xdroidmvp.h;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.droidlover.xdroidmvp.f.c;

import io.reactivex.processors.BehaviorProcessor;

public abstract class f_2<P> extends Fragment {

    /** The host activity, as the context this screen uses (the presenters read it under all three names). */
    public Activity d;
    public Activity activity;
    public Activity loadingDialog;

    private P p;
    private VDelegate vDelegate;
    private BehaviorProcessor<Boolean> viewDestroyed = BehaviorProcessor.create();

    public abstract int getLayoutId();

    /** initData: runs once the views are bound and the presenter is attached. */
    public abstract void g(Bundle savedInstanceState);

    /** Runs after g. */
    public abstract void initListener();

    /** newP: the presenter, or null for a screen without one. */
    public abstract P f();

    /** useEventBus. */
    public boolean l() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            d = (Activity) context;
            activity = d;
            loadingDialog = d;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDestroyed = BehaviorProcessor.create();
        View view = inflater.inflate(getLayoutId(), container, false);
        c.b(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (l()) {
            cn.droidlover.xdroidmvp.d.a_2.a().c(this);
        }
        i();
        g(savedInstanceState);
        initListener();
    }

    /** getP: the presenter, made by f and attached on the first call. */
    @SuppressWarnings("unchecked")
    public P i() {
        if (p == null) {
            p = f();
            if (p instanceof g_2) {
                ((g_2<Object>) p).attach(this);
            }
        }
        return p;
    }

    /** getvDelegate. */
    public VDelegate k() {
        if (vDelegate == null) {
            vDelegate = new VDelegate(requireContext());
        }
        return vDelegate;
    }

    public VDelegate getToastHelper() {
        return k();
    }

    /** getRxPermissions: the host activity's. */
    public Permissions j() {
        Activity host = requireActivity();
        return host instanceof e_2 ? ((e_2<?>) host).l() : new Permissions(host);
    }

    /** bindToLifecycle: the stream ends when this fragment's view is destroyed. */
    public <T> j.a.j_2<T, T> c() {
        BehaviorProcessor<Boolean> until = viewDestroyed;
        return upstream -> new j.a.f_2<>(upstream.takeUntil(until));
    }

    public <T> j.a.j_2<T, T> bindToLifecycle() {
        return c();
    }

    @Override
    public void onDestroyView() {
        viewDestroyed.onNext(true);
        if (l()) {
            cn.droidlover.xdroidmvp.d.a_2.a().e(this);
        }
        super.onDestroyView();
    }
}
