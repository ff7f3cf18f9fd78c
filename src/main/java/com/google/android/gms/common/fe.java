/*
 * Implements a() by returning what the subclass's b() gives, and hands its bytes to d's
 * constructor.
 */
package com.google.android.gms.common;

abstract class fe extends d {
    fe(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] b();

    @Override
    final byte[] a() {
        return b();
    }
}
