/*
 * Application that stores itself for static access, counts launches in SharedPreferences and
 * derives a foreground state from activity start and stop events. instance is set in onCreate, so
 * the static accessors return null, and getStringArrayResource fails, before that runs.
 */
package com.syvenia.mdlExtension;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import base.app.util.Logger;

public class MdlApplication extends Application {

    /**
     * A missing name gives id 0, which makes getStringArray throw Resources.NotFoundException.
     */
    public static String[] getStringArrayResource(String defType, String keyName)
    {
        Context appContext = getContext();
        String packageName = appContext.getPackageName();
        int id = appContext.getResources().getIdentifier(keyName, defType, packageName);
        return appContext.getResources().getStringArray(id);
    }

    private static MdlApplication instance = null;
    public static Context getContext() { return instance; }
    public static MdlApplication getInstance()
    {
        return instance;
    }

    /*
     * アプリ実行回数を取得します。
     * 最初の起動時は 1 となります。
     */
    public int getLaunchCount() { return launchCount; }
    private int launchCount;

    public MdlApplication()
    {
        launchCount = 0;
    }

    private AppState state;

    @Override public void onCreate()
    {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        instance = this;

        // 実行回数取得
        android.content.SharedPreferences data = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // A stored 4 becomes 5, and a first launch reads 0 and stores 1; apply writes in the
        // background.
        launchCount = data.getInt("COUNT_EXECUTE", 0);
        ++launchCount;
        android.content.SharedPreferences.Editor editor = data.edit();
        editor.putInt("COUNT_EXECUTE", launchCount);
        editor.apply();
    }

    /**
     * startedCount is started minus stopped activities. Opening a new screen starts it before the
     * old one stops, so the count goes 1, 2, 1 and state stays FOREGROUND; only rising from 0
     * gives RETURNED_TO_FOREGROUND, and falling to 0 gives BACKGROUND.
     */
    public class ForegroundTracker implements ActivityLifecycleCallbacks
    {
        private int startedCount = 0;
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
        }

        @Override public void onActivityStarted(Activity activity)
        {
            Logger.trace();
            startedCount++;
            if (startedCount == 1)
                state = AppState.RETURNED_TO_FOREGROUND;
            else if (startedCount > 1)
                state = AppState.FOREGROUND;
        }

        @Override public void onActivityResumed(Activity activity)
        {
        }

        @Override public void onActivityPaused(Activity activity)
        {
        }

        @Override public void onActivityStopped(Activity activity)
        {
            startedCount--;
            if (startedCount == 0)
                state = AppState.BACKGROUND;
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }

        @Override public void onActivityDestroyed(Activity activity)
        {
        }
    }

    public enum AppState { BACKGROUND, RETURNED_TO_FOREGROUND, FOREGROUND }
}
