/*
 * Subclass of fe that hands its bytes to fe and overrides b() to return d.a's result.
 */
package com.google.android.gms.common;

final class go extends fe {
    go(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
