/*
 * Builds a lookup from LinkButtonTheme ordinals to small case numbers, mapping WHITE to 1 and
 * DEFAULT to 2. Any other ordinal stays 0.
 */
package com.stripe.android.link.ui;

import com.stripe.android.paymentsheet.PaymentSheet;

public abstract class LinkButtonThemeSwitchMap {
    public static final int[] $SwitchMap$com$stripe$android$paymentsheet$PaymentSheet$ButtonThemes$LinkButtonTheme;

    // Maps each theme's ordinal to its switch case
    static {
        int[] mapping = new int[PaymentSheet.ButtonThemes.LinkButtonTheme.values().length];
        // Each assignment is guarded separately, so a constant absent from the enum at runtime
        // leaves its slot 0 without stopping the rest.
        try {
            mapping[PaymentSheet.ButtonThemes.LinkButtonTheme.WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSheet.ButtonThemes.LinkButtonTheme.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$paymentsheet$PaymentSheet$ButtonThemes$LinkButtonTheme = mapping;
    }
}
