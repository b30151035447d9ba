/*
 * Darkens its whole area, cuts a transparent circle out of the centre with a thin white ring just
 * outside it, and reports the square that bounds that circle. getClipRect reads the size that
 * onDraw last stored, so before the first draw it returns an all-zero rectangle.
 */
package net.miriria.purchase.activity.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {
    private Paint maskPaint = new Paint();
    private Paint borderPaint = new Paint();
    private int borderWidth = 2;
    private float radiusRatio = 2f / 9f;
    private Xfermode xfermode;
    int canvasWidth;
    int canvasHeight;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasWidth = getWidth();
        canvasHeight = getHeight();

        //绘制圆形区域
        canvas.saveLayer(0, 0, canvasWidth, canvasHeight, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(Color.parseColor("#a8000000"));
        maskPaint.setXfermode(xfermode);
        canvas.drawCircle(canvasWidth / 2, canvasHeight / 2, canvasWidth * radiusRatio, maskPaint);
        canvas.drawCircle(canvasWidth / 2, canvasHeight / 2, canvasWidth * radiusRatio + borderWidth, borderPaint);
        canvas.restore();

    }

    public Rect getClipRect() {
        // 计算选中截图区域
        Rect rect = new Rect();
        // The vertical extent also uses the width-based radius, so the rectangle is a square:
        // width 900 and height 1600 give radius 200 and left 250, right 650, top 600, bottom 1000.
        rect.left = (int) (canvasWidth / 2 - canvasWidth * radiusRatio);
        rect.right = (int) (canvasWidth / 2 + canvasWidth * radiusRatio);
        rect.top = (int) (canvasHeight / 2 - canvasWidth * radiusRatio);
        rect.bottom = (int) (canvasHeight / 2 + canvasWidth * radiusRatio);
        return rect;
    }


}
