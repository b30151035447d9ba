package net.miriria.purchase.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import net.miriria.purchase.util.GlideUtils;

/**
 * Loads one banner image (a url string from the image list) into its ImageView with Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.load((String) path, imageView);
    }
}
