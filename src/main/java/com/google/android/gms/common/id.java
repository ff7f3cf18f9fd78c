/*
 * Stores bytes through fe's constructor and answers b() with the array d.a returns.
 */
package com.google.android.gms.common;

final class id extends fe {
    id(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
