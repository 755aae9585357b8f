package com.brarilia.brarilia.analytics;

public final class ShareChannel extends AnalyticsErrorEvent {

	public static final ShareChannel SHARE = new ShareChannel("share");

	public static final ShareChannel INVITE_CODE = new ShareChannel("invite code");

	private final String channelName;

	/**
	 * Two ShareChannel instances are equal when they were built with the same name, and hashCode
	 * follows that name.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ShareChannel)) {
			return false;
		}
		return java.util.Objects.equals(channelName, ((ShareChannel) other).channelName);
	}

	@Override
	public final int hashCode() {
		return java.util.Objects.hashCode(channelName);
	}

	@Override
	public final String toString() {
		// Returns the name given to the constructor.
		return channelName;
	}

	public ShareChannel(String name) {
		super(name);
		this.channelName = name;
	}
}
