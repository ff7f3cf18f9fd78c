/*
 * Subclasses fe, passing its byte array to fe and overriding b() with d.a("").
 */
package com.google.android.gms.common;

final class i extends fe {

    i(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
