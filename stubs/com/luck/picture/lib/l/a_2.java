// Stand-in for PictureSelector v2's PictureMimeType (scrambled name): the image media type.
package com.luck.picture.lib.l;

public class a_2 {
    public static final int TYPE_IMAGE = 1;

    public static int o() {
        return TYPE_IMAGE;
    }
}
