/*
 * Static helpers for app-level Robolectric tests. startServer points WebRequest at a local
 * ScoreServer through the system property that WebRequest reads. launch and next build activities
 * from real intents. idleUntil pumps the main looper while background threads finish, and the
 * remaining methods read private view fields, TextViews and stored preferences.
 */
package com.syvenia.taiputo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syvenia.mdlExtension.mdlButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import scoreserver.ScoreServer;

/** Test helper: starts the app as Android does and runs its main looper. */
final class AppDriver
{
    static ScoreServer startServer() throws Exception
    {
        ScoreServer server = new ScoreServer();
        // The property stays set after return; the caller must clear it, as AppFlowTest's tearDown
        // does.
        System.setProperty("webrequest.server", server.address());
        return server;
    }

    /** The activity that the manifest's MAIN/LAUNCHER filter names. */
    static ActivityController<? extends Activity> launch() throws Exception
    {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the class named by the intent's component launches whatever the manifest
        // declares, so the tests follow any change of launcher activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so tests begin with it
        // resumed.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Builds the activity that the given one started last. */
    static ActivityController<? extends Activity> next(Activity from) throws Exception
    {
        // getNextStartedActivity consumes the intent it returns, unlike peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper, with background threads' posts, until done holds (at most 10 s). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException
    {
        // Each pass runs every main-looper task that is due, including those that background
        // threads posted with runOnUiThread, then checks done; the 10 ms sleep gives those threads
        // time to post.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10))
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
        }
        // A timeout is thrown as an AssertionError, so it fails the test like any other assertion.
        throw new AssertionError("timed out");
    }

    /** The label an mdlButton draws. */
    static String label(View button) throws ReflectiveOperationException
    {
        Field text = mdlButton.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(button);
    }

    static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String stored(String key)
    {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the preferences file named after the package with mode 0 (private) and returns ""
        // when the key is absent.
        return app.getSharedPreferences(app.getPackageName(), 0).getString(key, "");
    }
}
