// Stand-in for a Play services ads internal type: a loader built from its configuration,
// context, executor and settings, which it keeps.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public class k11
{
    public final e10 a;
    public final Context b;
    public final Executor c;
    public final fp0 d;

    public k11(e10 config, Context context, Executor executor, fp0 settings)
    {
        a = config;
        b = context;
        c = executor;
        d = settings;
    }
}
