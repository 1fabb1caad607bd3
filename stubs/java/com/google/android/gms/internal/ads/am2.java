// Stand-in for a Play services ads internal type: a provider of one value.
package com.google.android.gms.internal.ads;

public interface am2<T>
{
    T a();
}
