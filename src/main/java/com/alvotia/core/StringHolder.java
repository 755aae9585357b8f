package com.alvotia.core;

/**
 * Wraps one String as an ActivityResult2. Equality and hash code come from the string, and a null
 * string equals only another holder with a null string.
 */
public class StringHolder implements ActivityResult2 {

	private String value;

	public String getValue() {
		return value;
	}

	public StringHolder(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object another) {
		if (this == another) return true;
		if (another == null || getClass() != another.getClass()) return false;

		StringHolder that = (StringHolder) another;
		return value != null ? value.equals(that.value) : that.value == null;
	}

	@Override
	public int hashCode() {
		// A null value hashes to 0, consistent with equals.
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		// Gives Object's identity string, not the wrapped value.
		return super.toString();
	}
}
