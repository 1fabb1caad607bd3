/*
 * Binder interface declaring methods that take or return an o1, argument-less actions, and float,
 * int and boolean queries.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface l1 extends IInterface {
  void a(o1 videoLifecycleCallbacks);

  void a(boolean isMuted);

  void b();

  void d();

  boolean e();

  float f();

  float i();

  int j();

  void l();

  float m();

  boolean n();

  boolean p();

  o1 q();
}
