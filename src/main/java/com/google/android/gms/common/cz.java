/*
 * Forwards its bytes to the superclass; b() returns an ISO-8859-1-encoded literal.
 */
package com.google.android.gms.common;

final class cz extends fe {
    cz(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
