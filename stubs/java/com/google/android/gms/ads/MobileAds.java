// Stand-in for the ad SDK's entry point: holds the global request configuration.
package com.google.android.gms.ads;

public final class MobileAds
{
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration)
    {
        requestConfiguration = configuration;
    }
}
