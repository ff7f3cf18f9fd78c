/*
 * Extends fe, passing the given bytes to fe's constructor and returning d.a's result from b().
 */
package com.google.android.gms.common;

final class iw extends fe {
	iw(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] b() {
		return d.a("");
	}
}
