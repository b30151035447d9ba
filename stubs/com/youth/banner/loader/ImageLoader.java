// Stand-in for com.youth.banner.loader.ImageLoader (the banner library's image loader base, not
// served here): the app extends it to put one banner image into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Shows the image at path (as given to Banner's image list) in imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
