/*
 * Wraps one Google Mobile Ads InterstitialAd for a single ad unit. The constructor binds the unit
 * id and an AdListener that hands close and load-failure events to the caller's Listener. load()
 * asks for an ad, and show() displays it once one is ready. Call load() and wait before show();
 * calling show() earlier goes straight to onAdFailedToShow.
 */
package base.app.util;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one interstitial for an ad unit and passes the SDK's events on to the listener.
 */
public class InterstitialManager
{
    public interface Listener
    {
        void onAdClosed();
        void onAdFailedToLoad(int errorCode);
        void onAdFailedToShow();
    }

    private final Listener listener;
    private final InterstitialAd interstitialAd;

    public InterstitialManager(Activity activity, Listener listener, String adUnitId)
    {
        this.listener = listener;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        // Only onAdClosed and onAdFailedToLoad are overridden, so the other AdListener callbacks
        // never reach the Listener.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override public void onAdClosed()
            {
                listener.onAdClosed();
            }

            @Override public void onAdFailedToLoad(int errorCode)
            {
                listener.onAdFailedToLoad(errorCode);
            }
        });
    }

    public void load()
    {
        // Each call sends a new request built with no targeting options.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show()
    {
        // When no ad is ready, the failure callback runs synchronously on the calling thread, so
        // the caller can move on without waiting for an SDK event.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else
            listener.onAdFailedToShow();
    }
}
