// Stand-in for a Play services ads internal type: a format configuration; o.a is the option
// that oo0 picks its provider by.
package com.google.android.gms.internal.ads;

public class wm1
{
    public final Option o;

    public wm1(int option)
    {
        o = new Option(option);
    }

    public static final class Option
    {
        public final int a;

        Option(int a)
        {
            this.a = a;
        }
    }
}
