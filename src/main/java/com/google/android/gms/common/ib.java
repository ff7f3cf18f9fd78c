/*
 * Hands its byte array to fe's constructor; its b() override returns d.a's result.
 */
package com.google.android.gms.common;

final class ib extends fe {
    ib(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
