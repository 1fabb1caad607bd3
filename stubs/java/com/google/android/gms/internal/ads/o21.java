// Stand-in for a Play services ads internal type: another kind of loaded ad.
package com.google.android.gms.internal.ads;

public class o21
{
}
