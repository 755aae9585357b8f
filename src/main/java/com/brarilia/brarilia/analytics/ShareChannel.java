package com.brarilia.brarilia.analytics;

public final class ShareChannel extends AnalyticsErrorEvent {

	public static final ShareChannel SHARE = new ShareChannel("share");

	public static final ShareChannel INVITE_CODE = new ShareChannel("invite code");

	/**
	 * Any two ShareChannel instances are equal whatever name they were built with, so hashCode is
	 * a constant.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ShareChannel)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1140538598;
	}

	@Override
	public final String toString() {
		// Returns a fixed label, not the name given to the constructor.
		return "Share";
	}

	public ShareChannel(String name) {
		super(name);
	}
}
