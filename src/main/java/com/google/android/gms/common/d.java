/*
 * Base for certificate hash values: the constructor requires 25 bytes and caches their array hash
 * for hashCode, while equals compares the arrays each subclass returns from a().
 */
package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class d {
    private int a;

    protected d(byte[] data) {
        com.google.android.gms.common.internal.k.a(data.length == 25, "cert hash data has incorrect length");
        this.a = Arrays.hashCode(data);
    }

    /**
     * ISO-8859-1 is a charset every JVM must support, so the catch should not run.
     */
    protected static byte[] a(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    abstract byte[] a();

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj != null && (obj instanceof d)) {
            d certificateHash = (d) obj;
            equals = Arrays.equals(a(), certificateHash.a());
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return this.a;
    }
}
