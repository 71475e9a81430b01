// Stand-in for the Baijiayun player SDK's setup: the settings the app chooses are not used here.
package com.baijiayun;

import android.app.Application;

public class BJYPlayerSDK {
    public static class Builder {
        public Builder(Application application) {
        }

        public Builder setDevelopMode(boolean developMode) {
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            return this;
        }

        public void build() {
        }
    }
}
