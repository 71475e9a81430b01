// Stand-in for the CheckVersionLib update checker: downloadOnly starts a DownloadBuilder that shows the app's own dialogs.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static AllenVersionChecker instance;

    public static synchronized AllenVersionChecker getInstance() {
        if (instance == null) {
            instance = new AllenVersionChecker();
        }
        return instance;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
