/*
 * Builds a lookup from BookingStatus ordinal to small case numbers, so a switch can branch on a
 * status by integer.
 */
package com.brarilia.brarilia.loadboard;

import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus;

public abstract class BookingStatusSwitchMap {
	public static final int[] $SwitchMap$com$brarilia$brarilia$domain$loadboard$entity$BookingStatus;

	static {
		// The array is sized to the enum, so statuses not listed keep 0; for example,
		// PENDING_BROKER_RESPONSE maps to 4 and any other status maps to 0.
		int[] is = new int[BookingStatus.values().length];
		// A NoSuchFieldError for a constant absent at runtime only leaves its slot at 0 rather
		// than failing class initialization.
		try {
			is[BookingStatus.ACCEPTED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[BookingStatus.PENDING_ONBOARDING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is[BookingStatus.INITIALIZED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			is[BookingStatus.PENDING_BROKER_RESPONSE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$brarilia$brarilia$domain$loadboard$entity$BookingStatus = is;
	}
}
