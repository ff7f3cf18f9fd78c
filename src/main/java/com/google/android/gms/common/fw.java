/*
 * Subclass of fe that passes its bytes to the parent and overrides b to return the result of d.a.
 */
package com.google.android.gms.common;

final class fw extends fe {
    fw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
