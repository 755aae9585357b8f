/*
 * Wraps one ExpiringToken as an ActivityResult2. Equality and hash code come from the token, and a
 * null token equals only another holder with a null token.
 */
package com.alvotia.core;

public class ExpiringTokenHolder implements ActivityResult2 {

	private ExpiringToken value;

	public ExpiringToken getValue() {
		return value;
	}

	public ExpiringTokenHolder(ExpiringToken token) {
		this.value = token;
	}

	@Override
	public boolean equals(Object another) {
		if (this == another) return true;
		if (another == null || getClass() != another.getClass()) return false;

		ExpiringTokenHolder that = (ExpiringTokenHolder) another;
		return value != null ? value.equals(that.value) : that.value == null;
	}

	@Override
	public int hashCode() {
		// A null token hashes to 0, consistent with equals.
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		// Gives Object's identity string, not the token.
		return super.toString();
	}
}
