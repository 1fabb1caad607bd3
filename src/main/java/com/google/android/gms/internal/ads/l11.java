/*
 * Provider whose a() pulls the current value from each of its four am2 providers and builds a new
 * k11 from them in config, context, executor, settings order; nothing is cached, so every call
 * returns a fresh instance.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class l11 implements pl2
{
  private final am2<e10> a;
  private final am2<Context> b;
  private final am2<Executor> c;
  private final am2<fp0> d;
  
  public l11(am2<e10> configProvider, am2<Context> contextProvider, am2<Executor> executorProvider, am2<fp0> settingsProvider)
  {
    a = configProvider;
    b = contextProvider;
    c = executorProvider;
    d = settingsProvider;
  }
  
  @Override
  public final Object a()
  {
    e10 config = a.a();
    Context context = b.a();
    Executor executor = c.a();
    fp0 settings = d.a();
    k11 loader = new k11(config, context, executor, settings);
    return loader;
  }
}
