package com.davemorrissey.labs.subscaleview.a;

// Hands back a new instance; implemented by a_2.
public interface b_2<T> {
    T a() throws IllegalAccessException, InstantiationException;
}
