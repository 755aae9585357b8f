/*
 * Defines the SMS channel value; all SmsChannel instances are equal and share one constant hash,
 * regardless of the name passed in.
 */
package com.brarilia.brarilia.analytics;

public final class SmsChannel extends AnalyticsErrorEvent {

	public static final SmsChannel SMS = new SmsChannel("sms");

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SmsChannel)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1571995616;
	}

	@Override
	public final String toString() {
		return "Sms";
	}

	public SmsChannel(String name) {
		super(name);
	}
}
