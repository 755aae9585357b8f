/*
 * Screen-view analytics event named "Choose navigation tab" that reports whether education content
 * was visible. The flag is sent as its only property and also kept as a field.
 */
package com.brarilia.brarilia.analytics;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ChooseNavigationInNavBarEvent extends ScreenViewEvent {

    public final boolean educationVisible;

    public ChooseNavigationInNavBarEvent(boolean educationVisible) {
        // The flag becomes a one-entry map; for example, true gives {"education visible"=true}.
        super("Choose navigation tab", MapsKt.mapOf(TuplesKt.to("education visible", educationVisible)));
        this.educationVisible = educationVisible;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChooseNavigationInNavBarEvent)) {
            return false;
        } else {
            ChooseNavigationInNavBarEvent other = (ChooseNavigationInNavBarEvent)o;
            // Equal exactly when the flags match, which agrees with hashCode using only that flag.
            return this.educationVisible == other.educationVisible;
        }
    }

    public final int hashCode() {
        return Boolean.hashCode(this.educationVisible);
    }

    public final String toString() {
        return "ChooseNavigationInNavBar(educationVisible=" + this.educationVisible + ")";
    }
}
