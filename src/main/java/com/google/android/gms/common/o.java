/*
 * Passes its byte array up to fe and overrides b with bytes from d.a.
 */
package com.google.android.gms.common;

final class o
  extends fe
{
  o(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected final byte[] b()
  {
    return d.a("");
  }
}
