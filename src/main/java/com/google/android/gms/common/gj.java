/*
 * Passes the byte array straight to fe, and b returns the result of d.a.
 */
package com.google.android.gms.common;

final class gj extends fe {

    gj(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
