package com.alvotia.core;

/**
 * Wraps one StateRecord as an ActivityResult2. Equality and hash code come from the record, and a
 * null record equals only another holder with a null record.
 */
public class StateRecordHolder implements ActivityResult2 {

	private StateRecord value;

	public StateRecord getValue() {
		return value;
	}

	public StateRecordHolder(StateRecord value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object another) {
		if (this == another) return true;
		if (another == null || getClass() != another.getClass()) return false;

		StateRecordHolder that = (StateRecordHolder) another;
		return value != null ? value.equals(that.value) : that.value == null;
	}

	@Override
	public int hashCode() {
		// A null record hashes to 0, consistent with equals.
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		// Gives Object's identity string, not the record.
		return super.toString();
	}
}
