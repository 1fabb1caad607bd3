// Stand-in for the ad SDK's banner view: there is no ad network here, so a load never fills and
// the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }

    public void loadAd(AdRequest request)
    {
    }
}
