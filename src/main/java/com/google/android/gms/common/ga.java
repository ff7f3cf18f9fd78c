/*
 * Subclass of fe that forwards its bytes to the parent and overrides b to return what d.a gives
 * back.
 */
package com.google.android.gms.common;

final class ga extends fe {
    ga(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
