// Stand-in for a Play services ads internal type: a provider that hands on its source's value.
package com.google.android.gms.internal.ads;

public class y51<T> implements am2<T>
{
    private final am2<T> source;

    public y51(am2<T> source)
    {
        this.source = source;
    }

    @Override public T a() { return source.a(); }
}
