/*
 * Passes the given byte array to the fe constructor and overrides b to return whatever d.a
 * produces.
 */
package com.google.android.gms.common;

final class dq extends fe {
    dq(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
