// Stand-in for the ad SDK's banner size: the adaptive banner size keeps the width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize
{
    private final int width;

    private AdSize(int width)
    {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp)
    {
        return new AdSize(widthDp);
    }

    public int getWidth() { return width; }
}
