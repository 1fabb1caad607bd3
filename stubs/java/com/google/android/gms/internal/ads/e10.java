// Stand-in for a Play services ads internal type: an ad configuration.
package com.google.android.gms.internal.ads;

public class e10
{
}
