// Stand-in for a Play services ads internal type: a settings holder.
package com.google.android.gms.internal.ads;

public class fp0
{
}
