// Stand-in for a Play services ads internal type: a factory that builds or picks a value.
package com.google.android.gms.internal.ads;

public interface pl2
{
    Object a();
}
