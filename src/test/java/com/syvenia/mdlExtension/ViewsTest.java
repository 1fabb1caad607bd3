/*
 * Renders the custom views offscreen with Robolectric's native graphics and compares pixels.
 * draw() sizes, lays out and paints a view into a bitmap, solid() makes one-color bitmaps, and
 * ink() counts dark pixels in a rectangle. Whole-bitmap sameAs checks prove that types and states
 * look different, while single pixels and ink counts locate images and text.
 */
package com.syvenia.mdlExtension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.syvenia.taiputo.PanelFrame;
import com.syvenia.taiputo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap draw(View view, int width, int height)
    {
        // EXACTLY specs force the given size; without measure and layout the view would have zero
        // size and nothing to paint.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap solid(int color, int width, int height)
    {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Near-black pixels in the given rows and columns. */
    private static int ink(Bitmap bitmap, int left, int top, int right, int bottom)
    {
        // A pixel counts when it is not transparent and both red and green are below 100, so blue
        // is ignored: black and Color.BLUE count, Color.RED (red 255) and white do not.
        int count = 0;
        for (int y = top; y < bottom; y++)
            for (int x = left; x < right; x++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 0 && Math.max(Color.red(bitmap.getPixel(x, y)), Color.green(bitmap.getPixel(x, y))) < 100)
                    count++;
        return count;
    }

    private mdlButton button(int type) throws ReflectiveOperationException
    {
        mdlButton button = new mdlButton(context);
        button.setButtonType(type);
        button.setButtonColor(Colors.PRIMARY);
        button.setLabel("OK", Colors.WHITE, 5);
        // The private image field is set by reflection to a 40×20 red bitmap, so every type has a
        // known image without loading resources.
        Field image = mdlButton.class.getDeclaredField("image");
        image.setAccessible(true);
        image.set(button, solid(Color.RED, 40, 20));
        return button;
    }

    @Test
    public void buttonTypesAndStatesLookDifferent() throws Exception
    {
        Bitmap[] types = new Bitmap[4];
        for (int type = 0; type < 4; type++)
            types[type] = draw(button(type), 160, 80);
        // Every pair of the four types is compared, six checks in all, and the message names the
        // pair that matched.
        for (int a = 0; a < 4; a++)
            for (int b = a + 1; b < 4; b++)
                assertFalse(a + " vs " + b, types[a].sameAs(types[b]));
        // Type 2 is expected to paint the red image at the top-left corner.
        assertEquals(Color.RED, types[2].getPixel(5, 5));

        mdlButton round = button(0);
        Bitmap enabled = draw(round, 160, 80);
        // A MOVE event at (10, 10), inside the button, is expected to give it its pressed look.
        round.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, 10, 0));
        Bitmap pressed = draw(round, 160, 80);
        round.setEnabled(false);
        Bitmap disabled = draw(round, 160, 80);
        assertFalse(enabled.sameAs(pressed));
        assertFalse(enabled.sameAs(disabled));
        assertFalse(pressed.sameAs(disabled));

        mdlButton image = button(2);
        // With the label cleared the picture must differ from types[2], which shows that the "OK"
        // label was drawn over the image.
        image.setLabel("", Colors.WHITE, 5);
        assertFalse("the label shows on the image", draw(image, 160, 80).sameAs(types[2]));
        image.setEnabled(false);
        // When disabled, the red image is expected at exactly rgb(192, 0, 0) at the same pixel.
        assertEquals(Color.rgb(192, 0, 0), draw(image, 160, 80).getPixel(5, 5));
    }

    @Test
    public void panelFrameDimsOutsideAndWrapsText()
    {
        PanelFrame panel = new PanelFrame(context, null);
        panel.setBackgroundColor(Color.BLUE);
        // FIT_XY stretches the red image over the whole 300×120 area.
        panel.setScaleType(ImageView.ScaleType.FIT_XY);
        panel.setImage(solid(Color.RED, 300, 120));
        Bitmap empty = draw(panel, 300, 120);
        // The corner keeps the blue background, while the red image covers the inner rectangle and
        // leaves no ink there; uncovered blue would count as ink.
        assertEquals(Color.BLUE, empty.getPixel(1, 1));
        assertEquals(0, ink(empty, 20, 8, 280, 100));

        panel.setText("AB");
        Bitmap shortText = draw(panel, 300, 120);
        // Rows 20 to 36 hold the first text line and rows 36 to 52 the second; two letters fill
        // only the first.
        assertTrue(ink(shortText, 20, 20, 280, 36) > 0);
        assertEquals(0, ink(shortText, 20, 36, 280, 52));

        panel.setText("ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZ");
        // Fifty-two letters do not fit on one line, so text is expected in the second row band.
        assertTrue(ink(draw(panel, 300, 120), 20, 36, 280, 52) > 0);
    }

    @Test
    public void roundedImageViewDrawsFractionsAndTakesImages()
    {
        RoundedImageView view = new RoundedImageView(context);
        draw(view, 100, 50);
        Bitmap bitmap = solid(Color.WHITE, 100, 50);
        // The view is laid out at 100×50 first; the rectangle 0..0.5 by 0..1 is expected to cover
        // the left half, so (25, 25) turns red and (75, 25) stays white.
        view.drawRoundedRect(new Canvas(bitmap), new RectF(0, 0, 0.5f, 1), 2, Color.RED, 1, true);
        assertEquals(Color.RED, bitmap.getPixel(25, 25));
        assertEquals(Color.WHITE, bitmap.getPixel(75, 25));

        Bitmap image = solid(Color.GREEN, 10, 10);
        view.setImage(image);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // setImage is expected to show a copy: a different Bitmap object with the same pixels.
        assertNotSame(image, shown);
        assertTrue(image.sameAs(shown));
        view.setImage(R.drawable.icon_1);
        assertTrue(BitmapFactory.decodeResource(view.getResources(), R.drawable.icon_1).sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));
    }

    @Test
    public void bitmapUtilsTintsAndFitsLabels()
    {
        Bitmap source = solid(Color.rgb(200, 100, 50), 4, 4);
        Bitmap tinted = BitmapUtils.tint(source, Color.rgb(255, 128, 0));
        // The expected pixel matches multiplying each channel and dividing by 255: red 200×255/255
        // = 200, green 100×128/255 ≈ 50, blue 50×0 = 0.
        assertEquals(Color.rgb(200, 50, 0), tinted.getPixel(1, 1));
        // The source keeps its color, so tint must return a new bitmap.
        assertEquals(Color.rgb(200, 100, 50), source.getPixel(1, 1));

        Bitmap label = solid(Color.WHITE, 200, 30);
        // Even with size 96 on a 30-pixel-high bitmap, all ink must fall within columns 0 to 60,
        // so "Hi" has to be fitted and drawn from the left.
        BitmapUtils.drawLabel(label, "Hi", 96, Color.BLACK, 4);
        assertTrue(ink(label, 0, 0, 60, 30) > 0);
        assertEquals(0, ink(label, 60, 0, 200, 30));
    }
}
