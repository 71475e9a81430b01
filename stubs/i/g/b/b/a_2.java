// Stands for RxBinding 4's com.jakewharton.rxbinding4.view.RxView under its shrunk name (clicks = a).
package i.g.b.b;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import k.t;

public final class a_2 {

    private a_2() {
    }

    public static j.a.j0.b.a_2 a(View view) {
        return new j.a.j0.b.a_2(RxView.clicks(view).map(unit -> t.INSTANCE));
    }
}
