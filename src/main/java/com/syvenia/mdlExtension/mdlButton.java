/*
 * Custom ImageButton that paints its own face in onDraw, choosing from buttonType one of four
 * looks: a rounded button with a highlight band, a circle with rings, a bitmap with a label, or a
 * flat rounded text button. onTouchEvent records the last MotionEvent action in touchState and
 * redraws. Each drawing path checks that state and isEnabled() to pick pressed or disabled sizes,
 * strokes and alphas. Rounded shapes go through drawRoundRect or drawRoundRectF, which get their
 * Paint from createPaint and scale insets, radii and strokes by the scaled density, and drawLabel
 * centres the text.
 */
package com.syvenia.mdlExtension;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

@SuppressLint({"AppCompatCustomView"})
public class mdlButton extends ImageButton {
    private String text = "";
    private int textColor = Colors.WHITE;
    private int buttonColor = Color.GRAY;
    // -1 means no ring in drawTextButton; -1 is also the int value of opaque white, so white
    // cannot be chosen as a ring colour through this field.
    private int ringColor = -1;
    private int ringWidth = 0;
    // Last MotionEvent action code seen, so ACTION_MOVE (2) is the value that selects the pressed
    // look.
    private int touchState = 0;
    private int buttonType = 0;
    private Bitmap image = null;
    private int textStyle = 0;
    // In sp; converted to pixels with spToPx each time a label is drawn.
    private int textSize = 15;
    // Stays -1 until setIdentificationID is called.
    private int identificationId = -1;

    public mdlButton(Context context) {
        super(context);
        initType(context);
    }

    public mdlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initType(context);
    }

    // Falls back to system resources when context is null; for example, 15 sp at a scaled density
    // of 2.0 gives 30 px.
    public static float spToPx(Context context, float sp) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    // Both constructors call this before any setButtonType call can run, so buttonType still holds
    // 0 here and the gray branch is taken; setButtonColor replaces the colour later.
    private void initType(Context context) {
        if (this.buttonType == 1) {
            this.buttonColor = Colors.ACCENT;
        } else {
            this.buttonColor = Color.GRAY;
        }
    }

    private void drawImage(Canvas canvas) {
        float scale = 1.0f;

        if (this.image == null) {
            return;
        }
        // A mutable ARGB_8888 copy is made on every draw, and that copy rather than this.image is
        // what gets passed to BitmapUtils.
        Bitmap baseimage = this.image.copy(Bitmap.Config.ARGB_8888, true);
        if (isEnabled()) {
            if (this.touchState == MotionEvent.ACTION_MOVE) {
                scale = 0.95f;
            }
        } else {
            baseimage = BitmapUtils.tint(baseimage, Color.argb(16, 192, 192, 192));
        }
        BitmapUtils.drawLabel(baseimage, this.text, 96.0f, this.textColor, this.textStyle);
        // Shrinks the bitmap around the centre: with width 200 and scale 0.95, left is 5 and the
        // drawn width is 190, leaving 5 px on each side.
        float left = getWidth() * (1.0f - scale) / 2.0f;
        float top = getHeight() * (1.0f - scale) / 2.0f;
        canvas.drawBitmap(baseimage, null, new RectF(left, top, getWidth() * scale + left, getHeight() * scale + top), null);
    }

    // The stroke width here is raw pixels, not scaled by density; zero or less draws a filled disc
    // instead of a ring.
    private void drawCircle(Canvas canvas, int centerX, int centerY, int radius, int strokeWidth, int color) {
        Paint.Style style = Paint.Style.STROKE;
        if (strokeWidth <= 0) {
            style = Paint.Style.FILL;
        }
        Paint line = new Paint();
        line.setAntiAlias(true);
        line.setStrokeWidth(strokeWidth);
        line.setStyle(style);
        line.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, line);
    }

    private void drawTextButton(Canvas canvas) {
        // drawRoundRect multiplies the corner radius by the scaled density again, so at density
        // 2.0 this gives 8 and a corner radius of 16 px.
        int borderWidth = (int) (getScaledDensity() * 4.0f);
        drawRoundRect(canvas, 0, borderWidth, this.buttonColor, 255, this.ringWidth, true);
        if (this.ringColor != -1) {
            // Insetting by half the ring width, which is the same width the stroke gets, puts the
            // stroke's outer edge on the view bounds.
            drawRoundRect(canvas, this.ringWidth / 2, borderWidth, this.ringColor, 255, this.ringWidth, false);
        }
        RectF tpos = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        drawLabel(canvas, this.text, this.textColor, 255, (int) spToPx(getContext(), this.textSize), tpos);
    }

    private void drawRoundButton(Canvas canvas) {
        RectF tpos = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        int marginW = 15;
        float ry = 0.5f;
        int skirt;
        int bc;
        int tc;
        int lc;
        if (isEnabled()) {
            // Pressed look: a smaller margin and a taller highlight band (70% of the height
            // instead of 50%), with a 4-unit inset instead of 6.
            if (this.touchState == MotionEvent.ACTION_MOVE) {
                marginW = 13;
                ry = 0.7f;
                bc = 50;
                skirt = 4;
            } else {
                // Any value other than ACTION_MOVE gives the released look; with 6 stored, the
                // next action (down, up or move) always differs, so onTouchEvent redraws on it.
                this.touchState = 6;
                bc = 50;
                skirt = 6;
            }
            tc = 255;
            lc = 100;
        } else {
            // Disabled look uses lower alphas for the fill, the outline and the label.
            bc = 25;
            skirt = 6;
            tc = 50;
            lc = 50;
        }
        // Highlight band over the upper part of the button
        RectF epos = new RectF(marginW, marginW, getWidth() - marginW, getHeight() * ry);
        // Layers are drawn in order: translucent fill, white highlight band, then an outline in
        // the button colour at a separate alpha.
        drawRoundRect(canvas, skirt, 12, this.buttonColor, bc, 2, true);
        drawRoundRectF(canvas, epos, 12, Colors.WHITE, 100, 2, true);
        drawRoundRect(canvas, skirt, 12, this.buttonColor, lc, 2, false);
        drawLabel(canvas, this.text, this.textColor, tc, (int) spToPx(getContext(), this.textSize), tpos);
    }

    private void drawCircleButton(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        drawCircle(canvas, centerX, centerY, (getHeight() - 20) / 2, 0, this.buttonColor);
        drawCircle(canvas, centerX, centerY, (getHeight() - 20) / 2, 1, Colors.WHITE);
        int strokeWidth = 2;
        if (isEnabled() && this.touchState == MotionEvent.ACTION_MOVE) {
            strokeWidth = 6;
        }
        drawCircle(canvas, centerX, centerY, (getHeight() - 40) / 2, strokeWidth, Colors.WHITE);
    }

    public Paint createPaint(int color, int alpha, int strokeWidth, boolean isfill) {
        Paint line = new Paint();
        line.setAntiAlias(true);
        line.setColor(color);
        // Stroke widths are given in density units and converted to pixels here.
        line.setStrokeWidth(strokeWidth * getScaledDensity());
        // setAlpha must come after setColor, because setColor also sets the alpha from the
        // colour's top byte.
        line.setAlpha(alpha);
        line.setStyle(isfill ? Paint.Style.FILL : Paint.Style.STROKE);
        return line;
    }

    void drawRoundRect(Canvas canvas, int skirtPadding, int cornerRadius, int color, int alpha, int strokeWidth, boolean isfill) {
        Paint line = createPaint(color, alpha, strokeWidth, isfill);
        float skirt = skirtPadding * getScaledDensity();
        canvas.drawRoundRect(new RectF(skirt, skirt, getWidth() - skirt, getHeight() - skirt), cornerRadius * getScaledDensity(), cornerRadius * getScaledDensity(), line);
    }

    void drawRoundRectF(Canvas canvas, RectF rect, int cornerRadius, int color, int alpha, int strokeWidth, boolean isfill) {
        Paint line = createPaint(color, alpha, strokeWidth, isfill);
        canvas.drawRoundRect(rect, cornerRadius * getScaledDensity(), cornerRadius * getScaledDensity(), line);
    }

    void drawLabel(Canvas canvas, String text, int color, int alpha, int textSize, RectF rect) {
        float centerX = rect.left + (rect.width() / 2.0f);
        float centerY = rect.top + (rect.height() / 2.0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setAlpha(alpha);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Horizontal centring subtracts half the measured width; the baseline moves by minus half
        // of (ascent + descent), e.g. ascent -30 and descent 8 put it 11 px below the centre.
        canvas.drawText(text, centerX - (paint.measureText(text) / 2.0f), centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), paint);
    }

    public void setLabel(String text, int color, int style) {
        this.text = text;
        this.textColor = color;
        this.textStyle = style;
        invalidate();
    }

    public int getIdentificationID() {
        return this.identificationId;
    }

    // scaledDensity includes the user's font-size setting, so shapes scaled with it grow with that
    // setting too.
    public float getScaledDensity() {
        return getResources().getDisplayMetrics().scaledDensity;
    }

    // Button types: 1 = circle, 2 = image, 3 = text, anything else = rounded
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a bitmap background the custom painting is skipped and only the ImageButton's own
        // drawing shows.
        if (getBackground() instanceof BitmapDrawable) {
            return;
        }
        if (this.buttonType == 0) {
            drawRoundButton(canvas);
        } else if (this.buttonType == 1) {
            drawCircleButton(canvas);
        } else if (this.buttonType != 2) {
            if (this.buttonType == 3) {
                drawTextButton(canvas);
            } else {
                drawRoundButton(canvas);
            }
        } else {
            drawImage(canvas);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Redraws only when the action code changes, so a stream of move events causes one
        // invalidate.
        if (this.touchState != event.getAction()) {
            this.touchState = event.getAction();
            invalidate();
        }
        // Delegating keeps the normal click and press handling, so click listeners still fire.
        return super.onTouchEvent(event);
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        invalidate();
    }

    public void setButtonType(int buttonType) {
        // Does not invalidate; the new look appears on the next redraw.
        this.buttonType = buttonType;
    }

    public void setHeight(int height) {
        // Needs layout params to exist already, e.g. after the view is inflated into a layout;
        // otherwise params is null here.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void setIdentificationID(int id) {
        this.identificationId = id;
    }

    public void setTextSize(int size) {
        // Does not invalidate; the new size is used on the next redraw.
        this.textSize = size;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        setLayoutParams(params);
    }
}
