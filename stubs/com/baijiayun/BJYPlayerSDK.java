// Stand-in for the Baijiayun player SDK's setup: build() records the settings the app chose.
package com.baijiayun;

import android.app.Application;

public class BJYPlayerSDK {
    private static Builder config;

    public static Builder getConfig() {
        return config;
    }

    public static class Builder {
        public final Application application;
        public boolean developMode;
        public String customDomain;
        public boolean encrypt;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public void build() {
            config = this;
        }
    }
}
