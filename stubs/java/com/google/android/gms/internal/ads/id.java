// Stand-in for a Play services ads internal type: a holder whose a() gives its value.
package com.google.android.gms.internal.ads;

public interface id
{
    Object a();
}
