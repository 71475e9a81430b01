// Stands for XDroidMvp's NetError (not served): a failed request and its type (getType = a).
package cn.droidlover.xdroidmvp.i;

public class d_2 extends Exception {

    public static final int PARSE_ERROR = 0;
    public static final int NO_CONNECT_ERROR = 1;
    public static final int AUTH_ERROR = 2;
    public static final int NO_DATA_ERROR = 3;
    public static final int BUSINESS_ERROR = 4;
    public static final int OTHER_ERROR = 5;

    private final int type;

    public d_2(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }

    public int a() {
        return type;
    }
}
