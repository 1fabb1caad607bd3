/*
 * Runs the app under Robolectric against a local ScoreServer and idles until the stored
 * str_packagedata_data_pass value is non-empty. It then prints the activity name, the stored user,
 * and the window's texts and button labels, saves the drawn window as a PNG and stops the server.
 */
package com.syvenia.taiputo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvenia.mdlExtension.mdlButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import scoreserver.ScoreServer;

/** Starts the app under Robolectric: mvn -B test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    @Test
    public void start() throws Exception
    {
        ScoreServer server = AppDriver.startServer();
        Activity top = AppDriver.launch().get();
        AppDriver.idleUntil(() -> !AppDriver.stored(top.getString(R.string.str_packagedata_data_pass)).isEmpty());
        System.out.println("Screen: " + top.getClass().getSimpleName() + ", account " + AppDriver.stored(top.getString(R.string.str_packagedata_data_user)));
        print(top.getWindow().getDecorView());

        View decor = top.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a width or height of zero, so the decor
        // must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/start.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        server.stop();
    }

    /**
     * Walks depth first in child order. An mdlButton prints its AppDriver.label in brackets, and a
     * non-empty TextView prints its text. A ViewGroup is descended into, and any other view prints
     * nothing.
     */
    private static void print(View view) throws Exception
    {
        if (view instanceof mdlButton)
            System.out.println("[ " + AppDriver.label(view) + " ]");
        else if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println(((TextView) view).getText());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
