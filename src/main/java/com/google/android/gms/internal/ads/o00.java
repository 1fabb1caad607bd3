/*
 * Each a() call takes the provider's current id value and returns what its a() returns.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements pl2
{
  private final am2<id> a;
  
  public o00(am2<id> idProvider)
  {
    a = idProvider;
  }
  
  @Override
  public final Object a()
  {
    return a.a().a();
  }
}
