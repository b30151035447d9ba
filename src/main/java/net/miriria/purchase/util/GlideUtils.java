package net.miriria.purchase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.App;

/**
 * Image loading with Glide on the application context. Paths without "http" are images of the
 * image server (App.imageIp).
 */
public class GlideUtils {

    /**
     * Only the application context is kept, so loads never hold an Activity. init must run before
     * any load.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void load(String url, ImageView imageView) {
        Glide.with(appContext).load(fullUrl(url)).into(imageView);
    }

    /**
     * Loads a head picture cut to a circle with a white ring borderDp wide; the default head shows
     * until it has loaded, and stays when there is none.
     */
    public static void loadImage(String url, ImageView imageView, int borderDp) {
        Glide.with(appContext).load(fullUrl(url)).placeholder(R.drawable.head_default)
                .transform(new CircleTransform(appContext, DisplayUtils.dpToPx(appContext, borderDp)))
                .into(imageView);
    }

    /**
     * "http..." stays as it is; a relative path gets App.imageIp in front, with one "/" between.
     */
    private static String fullUrl(String url) {
        // A null url is handed on as it is. "http" also matches "https".
        if (url == null || url.startsWith("http")) {
            return url;
        }
        String base = App.imageIp;
        // Exactly one "/" between: "img/" with "/a.jpg" gives "img/a.jpg", and "img" with "a.jpg"
        // also gives "img/a.jpg".
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    /**
     * Crops the centre square of the bitmap into a circle and draws a white ring of the given
     * width around it.
     */
    private static class CircleTransform extends BitmapTransformation {
        private final float border;

        CircleTransform(Context context, float border) {
            super(context);
            this.border = border;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // A 300x200 bitmap gives size 200, x 50 and y 0, which is its middle square.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            // createBitmap can return the source itself when the square is the whole bitmap.
            Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);

            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // The circle fills the square. The ring is stroked centred on its path, so radius r -
            // border / 2 keeps it inside: size 200 with border 6 draws radius 97, covering 94 to
            // 100.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (border > 0) {
                Paint ring = new Paint();
                ring.setAntiAlias(true);
                ring.setStyle(Paint.Style.STROKE);
                ring.setColor(Color.WHITE);
                ring.setStrokeWidth(border);
                canvas.drawCircle(r, r, r - border / 2, ring);
            }
            // The source belongs to Glide, so only a bitmap cut out here is recycled.
            if (square != toTransform) {
                square.recycle();
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this as the cache key of the result, so heads with different ring widths
            // are cached apart.
            return "net.miriria.purchase.util.GlideUtils.CircleTransform" + border;
        }
    }
}
