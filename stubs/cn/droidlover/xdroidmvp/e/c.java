// Stands for XDroidMvp's ILoader over Glide (not served): loadNet = a, loadCircle = b, loadCorner = c, loadNet with callback = d; Options = a_2.
package cn.droidlover.xdroidmvp.e;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cn.droidlover.xdroidmvp.i.g_2;

/**
 * Loads images with Glide, either into an ImageView (plain, circle-cropped or with rounded
 * corners) or into a callback. Unlike XDroidMvp's loader, this stub first passes every URL through
 * g_2.redirect, so a set API URL system property also changes the server images come from.
 */
public class c {

    public void a(ImageView target, String url, a_2 options) {
        Glide.with(target).load(g_2.redirect(url)).apply(requestOptions(options)).into(target);
    }

    public void b(String url, ImageView target, a_2 options) {
        Glide.with(target).load(g_2.redirect(url)).apply(requestOptions(options).circleCrop()).into(target);
    }

    public void c(String url, ImageView target, int radius, a_2 options) {
        Glide.with(target).load(g_2.redirect(url))
                .apply(requestOptions(options).transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(target);
    }

    public void d(Context context, String url, a_2 options, d_2 callback) {
        Glide.with(context).load(g_2.redirect(url)).apply(requestOptions(options))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) {
                            callback.a(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private static RequestOptions requestOptions(a_2 options) {
        RequestOptions requestOptions = new RequestOptions();
        if (options != null && options.loadingResId != 0) {
            requestOptions = requestOptions.placeholder(options.loadingResId);
        }
        if (options != null && options.errorResId != 0) {
            requestOptions = requestOptions.error(options.errorResId);
        }
        return requestOptions;
    }

    public static class a_2 {

        final int loadingResId;
        final int errorResId;

        public a_2(int loadingResId, int errorResId) {
            this.loadingResId = loadingResId;
            this.errorResId = errorResId;
        }
    }
}
