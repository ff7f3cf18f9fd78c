/*
 * Hands the given byte array to the fe constructor and overrides b to return whatever d.a
 * produces.
 */
package com.google.android.gms.common;

final class gg extends fe {

    gg(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
