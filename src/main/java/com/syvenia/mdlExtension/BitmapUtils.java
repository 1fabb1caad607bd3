/*
 * Static bitmap helpers: tint returns a new color-multiplied copy of a bitmap, and drawLabel
 * writes text onto a mutable bitmap, shrinking the font until it fits and placing it at one of
 * nine positions.
 */
package com.syvenia.mdlExtension;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

public class BitmapUtils extends BitmapFactory
{
    public static Bitmap tint(Bitmap bitmap, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();

        // Multiplies each RGB channel by the matching channel of color and adds nothing, so
        // 0xFF808080 turns a channel of 200 into about 100 while alpha is kept.
        LightingColorFilter filter = new LightingColorFilter(color, 0);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return resultBitmap;
    }

    // 指定したテキストをbmpに描画・表示
    public static void drawLabel(Bitmap bitmap, String text, float fontSize, int fontColor, int alignment)
    {
        final float centerX = bitmap.getWidth() / 2;
        final float centerY = bitmap.getHeight() / 2;

        final int fontSizeMin = 10;

        // フォント設定
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        paint.setColor(fontColor);
        Paint.FontMetrics metrics;
        float textHeight;
        float textWidth;
        do
        {
            metrics = paint.getFontMetrics();
            textHeight = Math.abs(metrics.top) + Math.abs(metrics.descent);
            textWidth = paint.measureText(text);
            // Shrinking stops once the text fits both ways or the size is 10 or less; a starting
            // size of 10 or less is never reduced, even if the text overflows.
            if (fontSizeMin >= fontSize || (bitmap.getHeight() >= textHeight && bitmap.getWidth() >= textWidth))
                break;
            --fontSize;
            paint.setTextSize(fontSize);
        } while (bitmap.getHeight() < textHeight || bitmap.getWidth() < textWidth);

        int margin = 5;
        //描画
        float left = 0;
        float top = 0;
        // Alignments 1 to 9 form a grid read row by row: 1, 4, 7 start 5 px from the left, 2, 5, 8
        // are centered, 3, 6, 9 end 5 px from the right; other values leave x and y at 0.
        if ((alignment == 1) || (alignment == 4) || (alignment == 7)) {
            left = margin;
        } else if ((alignment == 2) || (alignment == 5) || (alignment == 8)) {
            left = centerX - textWidth / 2;
        } else if ((alignment == 3) || (alignment == 6) || (alignment == 9)) {
            left = bitmap.getWidth() - textWidth - margin;
        }

        // 座標指定は左下が起点のためtopが下になる
        // 上段、上詰め
        if ((alignment == 1) || (alignment == 2) || (alignment == 3)) {
            // With ascent -15 and descent 4 the top-row baseline is 11 + 5 = 16; on a 100 px tall
            // bitmap the middle row gets 50 + 5.5 = 55.5.
            top = -(metrics.ascent + metrics.descent) + margin;
        } else if ((alignment == 4) || (alignment == 5) || (alignment == 6)) {
            top = centerY - (metrics.ascent + metrics.descent) / 2;
        } else if ((alignment == 7) || (alignment == 8) || (alignment == 9)) {
            top = bitmap.getHeight() - margin;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, left, top, paint);
    }
}
