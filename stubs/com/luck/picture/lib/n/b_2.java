// Stand-in for PictureSelector v2's LocalMedia (scrambled name): a chosen picture as a file in the app's cache (not compressed, not cropped).
package com.luck.picture.lib.n;

public class b_2 {
    private final String path;

    public b_2(String path) {
        this.path = path;
    }

    public boolean i() {
        return false;
    }

    public String a() {
        return path;
    }

    public String b() {
        return path;
    }
}
