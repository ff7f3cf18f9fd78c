/*
 * Passes its byte array to the superclass constructor and overrides b to return d.a of an empty
 * string.
 */
package com.google.android.gms.common;

final class il
extends fe {
    il(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
