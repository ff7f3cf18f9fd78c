/*
 * Passes its bytes to the fe constructor and overrides b to return what d.a gives for a constant
 * argument.
 */
package com.google.android.gms.common;

final class ih extends fe {
    ih(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
