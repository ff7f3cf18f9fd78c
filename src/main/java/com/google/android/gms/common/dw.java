/*
 * Subclasses fe, passing the constructor's bytes to fe; b() returns d.a's result.
 */
package com.google.android.gms.common;

final class dw extends fe {

    dw(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
