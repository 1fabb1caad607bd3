// Stand-in for a Play services ads internal type: a loader request.
package com.google.android.gms.internal.ads;

public class nn1
{
}
