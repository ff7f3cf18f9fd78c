/*
 * Extends fe, passing bytes to fe's constructor; b() delegates to d.a.
 */
package com.google.android.gms.common;

final class fu extends fe {
    fu(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
