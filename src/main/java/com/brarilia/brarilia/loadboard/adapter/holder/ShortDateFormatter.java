/*
 * Turns a yyyy-MM-dd string into an "EEE, MMM dd" label, returning null when parsing yields null
 * or either step throws.
 */
package com.brarilia.brarilia.loadboard.adapter.holder;

import com.brarilia.brarilia.common.utils.AppUtils;

import java.util.Date;

public final class ShortDateFormatter {

    public static String formatShortDate(String date) {
        try {
            Date parsedDate = AppUtils.INSTANCE.parseDateOrNull(date, "yyyy-MM-dd");
            if (parsedDate != null) {
                return AppUtils.INSTANCE.formatDate(parsedDate, "EEE, MMM dd");
            }
        } catch (Exception ignored) {
        }

        return null;
    }
}
