// Stand-in for a Play services ads internal type: a loader input.
package com.google.android.gms.internal.ads;

public class ho0
{
}
