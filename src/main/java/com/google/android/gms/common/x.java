/*
 * Gives its byte array to fe and overrides b with the result of d.a.
 */
package com.google.android.gms.common;

final class x
  extends fe
{
  x(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected final byte[] b()
  {
    return d.a("");
  }
}
