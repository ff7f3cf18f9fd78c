/*
 * Holds one static argument check, and the private constructor keeps it from being instantiated.
 */
package com.google.android.gms.common.internal;

public final class k {
    private k() {
    }

    // Throws IllegalArgumentException with the given message when the condition is false.
    public static void a(boolean condition, Object message) {
        // The message becomes a string only when the check fails.
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
