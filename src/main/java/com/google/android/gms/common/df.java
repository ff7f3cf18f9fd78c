/*
 * Passes the given byte array to the fe constructor and overrides b to return whatever d.a
 * produces.
 */
package com.google.android.gms.common;

final class df extends fe {
    df(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
