// Stands for XDroidMvp's XPresent (not served): a presenter and its view (getV = e).
package cn.droidlover.xdroidmvp.h;

public class g_2<V> {

    private V v;

    public V e() {
        return v;
    }

    void attach(V view) {
        v = view;
    }
}
