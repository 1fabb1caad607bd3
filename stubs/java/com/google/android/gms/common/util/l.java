// Stand-in for Play services' platform version checks: j = running on Android O (API 26) or later.
package com.google.android.gms.common.util;

import android.os.Build;

public final class l
{
    public static boolean j()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
