package com.davemorrissey.labs.subscaleview.a;

import android.support.annotation.NonNull;

// Creates new instances of the given class through its no-argument constructor.
public final class a_2<T> implements b_2<T> {
  private Class<? extends T> a;

  public a_2(@NonNull Class<? extends T> type) {
    this.a = type;
  }

  @Override
  public final T a() throws IllegalAccessException, InstantiationException {
    return a.newInstance();
  }
}
