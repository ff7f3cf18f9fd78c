/*
 * Extends fe with the given bytes; b() returns whatever d.a produces.
 */
package com.google.android.gms.common;

final class fm extends fe {
    fm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
