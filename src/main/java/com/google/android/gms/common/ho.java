/*
 * Subclass of fe: the constructor's bytes go to fe through super, and b() returns what d.a
 * produces.
 */
package com.google.android.gms.common;

final class ho extends fe {
    ho(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
