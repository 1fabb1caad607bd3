// Stand-in for a Play services ads internal type: one kind of loaded ad.
package com.google.android.gms.internal.ads;

public class p21
{
}
