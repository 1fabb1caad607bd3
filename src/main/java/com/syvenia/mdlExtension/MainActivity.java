/*
 * Base activity bundling shared screen services: transparent message and progress dialogs, a sound
 * pool, Storage-backed strings and dates, interstitial and banner ads, and the in-app review flow.
 * Counts put with putCount travel in an ActivityData under the "ActivityData" extra to the next
 * activity opened, which reads them back with getCount. showInterstitial stores the caller's
 * listener and reports to it either at once or later through onAdClosed, onAdFailedToShow or
 * onStateChanged, so that field must be set before those callbacks fire.
 */
package com.syvenia.mdlExtension;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import base.app.util.InterstitialManager;
import base.app.util.Logger;
import base.app.util.PreferenceHelper;
import base.app.util.Storage;
import base.app.util.TimeUtils;
import base.app.util.TransitionHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity implements InterstitialManager.Listener, TransitionHelper.Listener {

    /**
     * Results used in this class: 0 then 1 when no ad is shown, 1 when an ad closes or fails to
     * show, and 2 from onStateChanged.
     */
    public interface InterstitialListener { void onResult(int result); }
    InterstitialListener listener;
    Storage storage;
    /**
     * counters is written by putCount and sent on to the next activity; extras is what the
     * previous activity sent and is read by getCount.
     */
    private ActivityData counters;
    private ActivityData extras;
    private ReviewManager reviewManager;
    private Dialog messageDialog;
    private Dialog progressDialog;
    private InterstitialManager interstitialManager;
    LinearLayout rootLayout;
    private SoundPool soundPool;
    /**
     * True only between onResume and onPause, and gates showInterstitial.
     */
    private boolean resumed;
    public MainActivity()
    {
        listener = null;
        storage = null;
        counters = null;
        extras = null;
        resumed = false;
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger.traceLifecycle();
        messageDialog = new Dialog(this);
        // Window features must be requested before content is set, and showMessageDialog sets
        // content later, so this has to run here.
        messageDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootLayout = new LinearLayout(this);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        rootLayout.addView(progressBar);
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        storage = new Storage(this, getPackageName());
        new PreferenceHelper(this, getPackageName());
        new TransitionHelper(this, 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        counters = new ActivityData(getClass());
        // Reads the same key openActivityWithData writes, so it holds the previous activity's
        // counters, or null if the Intent carried none.
        extras = (ActivityData)getIntent().getSerializableExtra("ActivityData");
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        Logger.traceLifecycle();
        messageDialog.dismiss();
        // Releases the sound pool on a new thread so onDestroy returns without waiting for it.
        new Thread(() -> {
            if (soundPool != null)
                soundPool.release(); }).start();
    }

    public String getRemoteString(String key, String defValue)
    {
        if (storage == null)
            return defValue;
        return storage.getString(key, defValue);
    }

    /**
     * Requires this activity to have been opened with an ActivityData holding eventName; otherwise
     * extras or the unboxed value is null and a NullPointerException follows.
     */
    public int getCount(String eventName)
    {
        return extras.getInt(eventName);
    }

    public void openActivity(Class<?> activity)
    {
        // Passes counters, so every putCount made here becomes readable by getCount in the opened
        // activity.
        openActivityWithData(activity, counters);
    }

    public void openActivityWithData(Class<?> activity, ActivityData extras)
    {
        Intent intent = new Intent(this, activity);
        intent.putExtra("ActivityData", extras);
        startActivity(intent);
        // finish ends this activity after the start, so Back does not return here.
        finish();
    }

    public void putCount(String eventName, int count)
    {
        counters.putInt(eventName, count);
    }

    public void putString(String key, String value)
    {
        if (storage != null)
            storage.putString(key, value);
    }

    public void saveDate(String key, Date date)
    {
        if (storage != null)
            storage.putDate(key, date);
    }

    public Date getDate(String key)
    {
        if (storage == null)
            return null;
        return storage.getDate(key, null);
    }

    public void loadInterstitial(String adUnitId)
    {
        // The manager is created once with the first adUnitId; later calls with another id reuse
        // it and only load again.
        if (interstitialManager == null)
            interstitialManager = new InterstitialManager(this, this, adUnitId);
        interstitialManager.load();
    }

    public boolean showInterstitial(final InterstitialListener listener, int time)
    {
        this.listener = listener;
        boolean canShow = false;
        if (resumed)
        {
            canShow = true;
            final Date date = getDate("ROAD_INTERSTITIALAD");
            // Cool-down check: with time = 60 and the elapsed value divided by 1000 giving 30, 60
            // >= 30 and no ad is shown; at 61 or more it may show. No stored date means no limit.
            if (date != null && time >= TimeUtils.millisSince(date) / 1000L)
                canShow = false;
        }
        if (canShow)
        {
            showProgressDialog(this);
            if (interstitialManager != null)
                interstitialManager.show();
            else
                onAdFailedToShow();
            // The date is saved once the attempt starts, even if the ad then fails, so a failure
            // still starts the cool-down.
            saveDate("ROAD_INTERSTITIALAD", new Date());
        } else
        {
            // Without an ad the caller gets 0, then 1 about 100 ms later on the same thread.
            listener.onResult(0);
            try { Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
            listener.onResult(1);
        }
        return canShow;
        // if not resumed, always return false
    }

    /**
     * Reports to the listener stored by the last showInterstitial call.
     */
    @Override public void onAdClosed()
    {
        dismissProgressDialog();
        listener.onResult(1);
    }

    @Override public void onAdFailedToLoad(int errorCode)
    {
    }

    @Override public void onAdFailedToShow()
    {
        dismissProgressDialog();
        listener.onResult(1);
    }

    /**
     * Only the pair (0, 0) acts: it hides the message dialog and reports 2 if a listener has been
     * stored.
     */
    @Override public void onStateChanged(int reward, int count)
    {
        if (reward == 0 && count == 0)
        {
            hideMessageDialog();
            if (listener != null)
                listener.onResult(2);
        }
    }

    /**
     * Requires the current content view to contain a FrameLayout with layoutId; resId names the
     * string resource holding the ad unit id.
     */
    public void addBannerAd(int layoutId, int resId)
    {
        FrameLayout layout = findViewById(layoutId);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(resId));
        layout.addView(adView);
        configureBannerAd(adView);
    }

    public void requestReview()
    {
        reviewManager = ReviewManagerFactory.create(this);
        Logger.info("Requesting Review flow.");
        // The launch follows only when the request succeeded, and its result is passed on.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful())
            {
                Logger.info("Review Flow request succeeded.");
                launchReviewFlow(task.getResult());
            } else
                Logger.error("Review Flow request failed.");
        });
    }

    private void configureBannerAd(AdView adView)
    {
        List< String > testDeviceIds = new ArrayList< String >();
        // 以下は開発用のデバイスIDです
        testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The request configuration is process-wide in MobileAds, so each banner added resets it
        // for every later ad request.
        MobileAds.setRequestConfiguration(configuration);
        adView.setAdSize(createAdSize());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize createAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to dp and truncates it: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Uses the reviewManager set in requestReview, so it only runs after that call.
     */
    private void launchReviewFlow(ReviewInfo reviewInfo)
    {
        Logger.info("Launching review flow.");
        reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> {
            Logger.error("Review flow launch failed.");
        });
    }

    public TextView createTextView(String str, int fontSize, int color)
    {
        TextView view = new TextView(this);
        view.setText(str);
        view.setTextSize(fontSize);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public ImageView createImageView(int resId)
    {
        Resources res = getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        ImageView view = new ImageView(this);
        view.setImageBitmap(bitmap);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setAdjustViewBounds(true);
        return view;
    }

    public void showMessageDialog(String message, int resId)
    {
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        // An empty message adds no text and a resId of 0 adds no image, so either may be left out;
        // message must not be null.
        if (!message.equals(""))
            layout.addView(createTextView(message, 18, Color.WHITE));
        if (resId != 0)
            layout.addView(createImageView(resId));
        messageDialog.setContentView(layout);
        // Not cancelable, so it stays until hideMessageDialog, onStateChanged(0, 0) or onDestroy
        // removes it.
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    public void hideMessageDialog()
    {
        // hide keeps the dialog for reuse by the next showMessageDialog; onDestroy dismisses it.
        messageDialog.hide();
    }

    public void showProgressDialog(Context context)
    {
        // Built once and reused until dismissProgressDialog drops it; the next call then builds a
        // new one.
        if (progressDialog == null)
        {
            LinearLayout layout = new LinearLayout(this);
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.setOrientation(LinearLayout.VERTICAL);
            ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            layout.addView(progressBar);
            progressDialog = new Dialog(this);
            progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(layout);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog()
    {
        try
        {
            if (progressDialog != null)
            {
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }
        catch (IllegalArgumentException ee)
        {
            // Handle or log or ignore
            Logger.error("Handle or log or ignore");
        }
        catch (Exception ee)
        {
            // Handle or log or ignore
            Logger.error("Handle or log or ignore");
        }
        finally
        {
            // The reference is cleared whatever happened, including when the dialog was not
            // showing, so a later showProgressDialog builds a fresh dialog.
            progressDialog = null;
        }
    }

    @Override protected void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override protected void onResume()
    {
        super.onResume();
        resumed = true;
    }
}
