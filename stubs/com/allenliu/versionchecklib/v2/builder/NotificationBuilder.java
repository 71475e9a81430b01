// Stand-in for CheckVersionLib's download notification settings (no download runs here, so no notification shows).
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setIcon(int icon) {
        return this;
    }
}
