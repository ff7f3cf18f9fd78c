/*
 * Forwards its byte array unchanged to fe and supplies b by delegating to d.a.
 */
package com.google.android.gms.common;

final class gh extends fe {

    gh(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
