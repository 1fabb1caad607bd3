// Stand-in for a Play services ads internal type: the video lifecycle callbacks that l1 takes and gives.
package com.google.android.gms.internal.ads;

public interface o1
{
}
