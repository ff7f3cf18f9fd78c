/*
 * Subclasses fe, passing the constructor's bytes to fe; b() returns d.a's result.
 */
package com.google.android.gms.common;

final class dx extends fe {

    dx(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
