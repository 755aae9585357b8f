/*
 * Defines the email channel value. Unlike ShareChannel, which compares the name it stores, every
 * EmailChannel equals every other one and hashes to one constant.
 */
package com.brarilia.brarilia.analytics;

public final class EmailChannel extends AnalyticsErrorEvent {

	public static final EmailChannel EMAIL = new EmailChannel("email");

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EmailChannel)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1425067140;
	}

	@Override
	public final String toString() {
		return "Email";
	}

	public EmailChannel(String name) {
		super(name);
	}
}
