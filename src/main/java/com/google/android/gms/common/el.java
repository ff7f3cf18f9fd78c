/*
 * Hands its byte array to the fe constructor unchanged and overrides b to return the result of
 * d.a.
 */
package com.google.android.gms.common;

final class el extends fe {
    el(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
