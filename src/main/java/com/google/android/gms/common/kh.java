/*
 * Forwards its bytes to the superclass and answers b() with whatever d.a("") returns.
 */
package com.google.android.gms.common;

final class kh extends fe {
    kh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
