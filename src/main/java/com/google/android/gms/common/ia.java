/*
 * Passes its byte array to fe's constructor and overrides b() to return the result of d.a.
 */
package com.google.android.gms.common;

final class ia extends fe {
    ia(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
