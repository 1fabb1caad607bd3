// Stand-in for Play services' instant app check: whether the context's own app is an instant app.
package com.google.android.gms.common.l;

import android.content.Context;

import com.google.android.gms.common.util.l;

public final class a
{
    public static boolean a(Context context)
    {
        return l.j() && context.getPackageManager().isInstantApp();
    }
}
