// Stand-in for a Play services ads internal type: the provider of a wm1 configuration, which b()
// also gives.
package com.google.android.gms.internal.ads;

public class q70 implements am2<wm1>
{
    private final wm1 config;

    public q70(wm1 config)
    {
        this.config = config;
    }

    public wm1 b() { return config; }

    @Override public wm1 a() { return b(); }
}
