// Stand-in for the ad SDK's interstitial: there is no ad network here, so every load ends, on the
// main thread, in onAdFailedToLoad(ERROR_CODE_NO_FILL), nothing is ever loaded and show() has
// nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdRequest request)
    {
        handler.post(() -> {
            if (adListener != null)
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() { return false; }

    public void show()
    {
    }
}
