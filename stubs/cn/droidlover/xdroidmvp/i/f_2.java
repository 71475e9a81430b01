// Stands for XDroidMvp's RequestHandler (not served): only named as NetProvider.c()'s type; the app gives none.
package cn.droidlover.xdroidmvp.i;

public interface f_2 {
}
