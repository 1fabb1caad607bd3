// Stand-in for a Play services ads internal type: a loader from A through B to C.
package com.google.android.gms.internal.ads;

public class x51<A, B, C>
{
}
