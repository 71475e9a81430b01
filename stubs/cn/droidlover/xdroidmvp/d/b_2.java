// Stands for XDroidMvp's event base class (not served): the app's events extend it.
package cn.droidlover.xdroidmvp.d;

public class b_2 {
}
