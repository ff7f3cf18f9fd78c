/*
 * Subclass of fe whose constructor forwards its byte array to fe and whose b() delegates to d.a.
 */
package com.google.android.gms.common;

final class hm extends fe {
    hm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
