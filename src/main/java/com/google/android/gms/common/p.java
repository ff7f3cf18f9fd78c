/*
 * Hands the given bytes to fe and overrides b with bytes from d.a.
 */
package com.google.android.gms.common;

final class p
  extends fe
{
  p(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected final byte[] b()
  {
    return d.a("");
  }
}
