package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Stateless message where every instance equals every other one, which is why the hash code is
 * constant.
 */
public final class NotificationPermissionRequest extends FuelSearchMessage {
	public static final NotificationPermissionRequest INSTANCE = new NotificationPermissionRequest();

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof NotificationPermissionRequest)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 657764121;
	}

	@Override
	public final String toString() {
		return "RequestNotificationPermission";
	}
}
