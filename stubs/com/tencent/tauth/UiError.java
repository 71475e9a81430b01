// Stand-in for QQ Connect's error (the app reads none of its parts).
package com.tencent.tauth;

public class UiError {
    public UiError(int errorCode, String errorMessage, String errorDetail) {
    }
}
