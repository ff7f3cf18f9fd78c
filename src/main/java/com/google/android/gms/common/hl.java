/*
 * Passes the constructor's bytes up to fe and overrides b to return the result of d.a.
 */
package com.google.android.gms.common;

final class hl extends fe {
    hl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
