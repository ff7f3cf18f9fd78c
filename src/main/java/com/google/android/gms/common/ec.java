/*
 * Subclasses fe, passing the constructor's bytes to fe; b() returns d.a's result.
 */
package com.google.android.gms.common;

final class ec extends fe {

    ec(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
