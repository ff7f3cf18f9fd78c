/*
 * Subclass of fe that hands its bytes to the parent and answers b with the result of d.a.
 */
package com.google.android.gms.common;

final class fx extends fe {
    fx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
