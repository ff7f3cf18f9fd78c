/*
 * Another fe subclass that hands its array to fe's constructor and supplies b() through a d.a
 * call.
 */
package com.google.android.gms.common;

final class hp extends fe {
    hp(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d.a("");
    }
}
