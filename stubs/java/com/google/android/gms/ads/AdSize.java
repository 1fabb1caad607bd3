// Stand-in for the ad SDK's banner size: a ( = the adaptive banner size for a width in dp).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize
{
    private final int width;
    private final int height;

    private AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /** Adaptive banner: the given width, and a height of about a sixth of it, 50 to 90 dp. */
    public static AdSize a(Context context, int widthDp)
    {
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp / 6)));
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
