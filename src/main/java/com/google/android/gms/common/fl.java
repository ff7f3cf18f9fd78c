/*
 * Extends fe, handing its byte array to fe and supplying b() from d.a.
 */
package com.google.android.gms.common;

final class fl extends fe {
    fl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
