/*
 * Wraps a class object as a DecoderFactory, so that each make call produces a new object by
 * reflection.
 */
package com.davemorrissey.labs.subscaleview.a;

import android.support.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory;

// Creates new instances of the given class through its no-argument constructor.
public final class a_2<T> implements DecoderFactory<T> {
  private Class<? extends T> type;

  public a_2(@NonNull Class<? extends T> type) {
    this.type = type;
  }

  @Override
  public final T make() throws IllegalAccessException, InstantiationException {
    // Class.newInstance needs an accessible no-argument constructor; if there is none, make throws
    // the declared reflective exceptions.
    return type.newInstance();
  }
}
