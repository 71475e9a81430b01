// Stands for XDroidMvp's net IModel (not served): a reply that tells whether it failed.
package cn.droidlover.xdroidmvp.i;

public interface b_2 {

    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
