package com.google.android.gms.internal.ads;

public final class oo0 implements pl2
{
  private final am2<x51<ho0, nn1, p21>> a;
  private final am2<x51<ho0, nn1, o21>> b;
  private final am2<wm1> c;
  
  public oo0(am2<x51<ho0, nn1, p21>> firstProvider, am2<x51<ho0, nn1, o21>> secondProvider, am2<wm1> configProvider)
  {
    a = firstProvider;
    b = secondProvider;
    c = configProvider;
  }
  
  @Override
  public final Object a()
  {
    am2<x51<ho0, nn1, p21>> first = this.a;
    am2<x51<ho0, nn1, o21>> second = this.b;
    // the configured value picks the first provider for its first option, the second one otherwise
    int condition = ((q70) c).b().o.a;
    int index = condition - 1;
    // A value of 0 is rejected; throw null raises a NullPointerException.
    if (condition == 0)
    {
      throw null;
    }
    // Only the value 1 selects first; any other nonzero value selects second.
    return index != 0 ? ((y51) second).a() : ((y51) first).a();
  }
}
