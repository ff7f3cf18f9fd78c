/*
 * Extends fe, passing its bytes to fe's constructor and overriding b() to return d.a's result.
 */
package com.google.android.gms.common;

final class j extends fe {
	j(byte[] bytes) {
		super(bytes);
	}
	
	@Override
	protected final byte[] b() {
		return d.a("");
	}
}
