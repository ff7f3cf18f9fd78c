/*
 * Hands its byte array to the superclass constructor and overrides b() with the result of d.a("").
 */
package com.google.android.gms.common;

final class jy extends fe {
    jy(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
