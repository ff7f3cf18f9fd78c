/*
 * Extends fe, forwarding its byte array to fe's constructor; b() returns whatever d.a yields.
 */
package com.google.android.gms.common;

final class ix extends fe {
	ix(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] b() {
		return d.a("");
	}
}
