// Stand-in for CheckVersionLib's callback for an update dialog left without accepting.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
