/*
 * Passes the given bytes up to the superclass; b() returns d.a("") unchanged.
 */
package com.google.android.gms.common;

final class jz extends fe {
    jz(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
