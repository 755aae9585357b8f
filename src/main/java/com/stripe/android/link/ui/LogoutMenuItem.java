/*
 * Defines a single stateless logout row for the menu interface, with a fixed tag, a text built
 * from R.string.stripe_log_out and an a() that always returns true.
 */
package com.stripe.android.link.ui;

import com.stripe.android.core.strings.IdentifierResolvableString;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.R;

public final class LogoutMenuItem implements com.stripe.android.link.ui.menu.a {
    public static final LogoutMenuItem INSTANCE = new LogoutMenuItem();
    public static final IdentifierResolvableString text = com.facebook.appevents.h.w(R.string.stripe_log_out);
    public static final String tag = "logout_menu_row_tag";
    public static final boolean enabled = true;

    @Override // com.stripe.android.link.ui.menu.a
    public final String b() {
        return tag;
    }

    @Override // com.stripe.android.link.ui.menu.a
    public final ResolvableString getText() {
        return text;
    }

    @Override // com.stripe.android.link.ui.menu.a
    public final boolean a() {
        return enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any LogoutMenuItem counts as equal, so a second instance built elsewhere still matches
        // INSTANCE. hashCode returns a constant to stay consistent with that.
        return this == obj || (obj instanceof LogoutMenuItem);
    }

    @Override
    public final int hashCode() {
        return -1597127691;
    }

    @Override
    public final String toString() {
        return "LogoutMenuItem";
    }
}
