package com.syvenia.taiputo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.syvenia.mdlExtension.RoundedImageView;
import com.syvenia.mdlExtension.mdlButton;

/**
 * Draws the image, a framed rounded rect, a fill outside it and character-wrapped text. Rects
 * passed to the drawing helpers are fractions of the view size.
 */
public class PanelFrame extends RoundedImageView
{
	//--------------------------------------------------------------------------
	private String text = "";
	private int cornerRadius = 12;
	int strokeWidth = 4;
	int textSizeSp = 15;
	/**
	 * Margin is in sp and converted at draw time; it is kept on the left, the right and above the
	 * first line.
	 */
	float margin = 20;

	//--------------------------------------------------------------------------
	public PanelFrame(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	//--------------------------------------------------------------------------
	// Fills everything outside the rounded rect; the paint always takes the view's background colour
	void drawDimmedOutside(Canvas canvas, RectF rect, int radius, int color, int strokeWidth)
	{
		// Throws if the background is missing or is not a ColorDrawable.
		Paint paint = createPaint(((ColorDrawable)getBackground()).getColor(), strokeWidth, true);
		// rect is given in fractions of the view size. On a 400 x 300 px view, (0, 0, 1, 1) maps
		// to (0, 0, 400, 300) and 0.5 maps to 200 px across.
		RectF actualRect = new RectF(rect.left * getWidth(), rect.top * getHeight(), rect.right * getWidth(), rect.bottom * getHeight());

		Path path = new Path();
		// The outer rect runs clockwise and the rounded rect counter-clockwise. Under the Path
		// default winding fill the inner area nets to zero and stays unpainted; with both in one
		// direction the whole view would be filled.
		path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		path.addRoundRect(actualRect, radius * getScaledDensity(), radius * getScaledDensity(), Path.Direction.CCW);

		canvas.drawPath(path, paint);
	}

	//--------------------------------------------------------------------------
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		Paint paint = createPaint(Color.BLACK, 1, true);
		ColorDrawable d = (ColorDrawable)getBackground();
		RectF itemRect = new RectF(0, 0, 1, 1);
		RectF outline = new RectF(0, 0, 1, 1);

		drawRoundedRect(canvas, itemRect, cornerRadius, Color.argb(100,255,255,128), strokeWidth, true);
		drawRoundedRect(canvas, outline, cornerRadius, Color.argb(50,0,0,0), 4, false);
		drawRoundedRect(canvas, itemRect, cornerRadius, Color.BLACK, 1, false);

		// Drawn last so its fill covers whatever the image and the frames left outside the rounded
		// corners.
		if(d != null)
			drawDimmedOutside(canvas, itemRect, cornerRadius, d.getColor(), strokeWidth);

		paint.setTextSize(mdlButton.spToPx(getContext(), textSizeSp));
		paint.setColor(Color.BLACK);

		String str = text;
		int cLen = 1;
		int pos = 0;
		// The margin comes off both sides. drawText takes y as the baseline, so the first line's
		// baseline sits one margin plus the ascent below the top.
		float maxW = canvas.getWidth() - mdlButton.spToPx(getContext(), margin * 2);
		float x = mdlButton.spToPx(getContext(), margin);
		float y = mdlButton.spToPx(getContext(), margin) - paint.ascent();

		// Wrap the text line by line to the available width
		while(cLen != 0)
		{
			// breakText counts how many characters fit in maxW, breaking mid-word if needed. It
			// returns 0 once the text is used up, or when not even the next character fits, and
			// either case ends the loop. Empty text draws nothing, and text must not be null.
			cLen = paint.breakText(str.substring(pos), true, maxW, null);

			if(cLen != 0)
			{
				canvas.drawText(str.substring(pos, pos + cLen), x, y, paint);
				// Line pitch equals the text size, with no extra spacing.
				y += mdlButton.spToPx(getContext(), textSizeSp);
				pos += cLen;
			}
		}
	}

	//--------------------------------------------------------------------------
	public void setText(String text)
	{
		this.text = text;
		invalidate();
	}
}
