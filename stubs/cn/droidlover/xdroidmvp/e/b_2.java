// Stands for XDroidMvp's ILFactory (not served): getLoader = a.
package cn.droidlover.xdroidmvp.e;

public final class b_2 {

    private static final c LOADER = new c();

    private b_2() {
    }

    public static c a() {
        return LOADER;
    }
}
