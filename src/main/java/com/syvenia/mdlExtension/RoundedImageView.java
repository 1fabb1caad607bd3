/*
 * ImageView that draws rounded rectangles given in fractions of its own size and keeps the bitmap
 * it displays in cachedBitmap, recycling the previous one when replaced. Corner radii and stroke
 * widths are multiplied by the display's scaledDensity.
 */
package com.syvenia.mdlExtension;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundedImageView extends ImageView
{
    private Bitmap cachedBitmap;
    public RoundedImageView(Context context) {
        super(context);
        cachedBitmap = null;
    }

    public RoundedImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        cachedBitmap = null;
    }

    public void drawRoundedRect(Canvas canvas, RectF rect, int edgeRadius, int color, int strokeWidth, boolean useFill)
    {
        Paint paint = createPaint(color, strokeWidth, useFill);
        // Rect coordinates are fractions of the view: (0.1, 0.1, 0.9, 0.9) on a 200×100 view gives
        // (20, 10, 180, 90), and radius 8 at scaledDensity 2 draws 16 px corners.
        RectF drawRect = new RectF(rect.left * this.getWidth(), rect.top * this.getHeight(), rect.right * this.getWidth(), rect.bottom * this.getHeight());
        // draw
        canvas.drawRoundRect(drawRect, edgeRadius * this.getScaledDensity(), edgeRadius * this.getScaledDensity(), paint);
    }

    public float getScaledDensity()
    {
        return this.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setImage(int id)
    {
        Resources res = getResources();
        super.setImageBitmap(BitmapFactory.decodeResource(res, id));
        super.setScaleType(ImageView.ScaleType.FIT_XY);
        super.setAdjustViewBounds(true);
    }

    public void setImage(Bitmap bitmap)
    {
        // Recycling the previous bitmap before replacing it frees its pixels; setImage(int) leaves
        // cachedBitmap untouched.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }

        cachedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        super.setImageBitmap(cachedBitmap);
    }

    public Paint createPaint(int color, int width, boolean useFill)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(width * getScaledDensity());
        // Stroke width only shows in STROKE style; with useFill it is set but has no visible
        // effect.
        paint.setStyle(useFill ? Paint.Style.FILL : Paint.Style.STROKE);
        return paint;
    }
}
