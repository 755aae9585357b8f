/*
 * Supplies one shared "Save profile info" analytics event on AnalyticsEvent2, built with flags 5
 * and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveProfileInfo extends AnalyticsEvent2 {

    public static final SaveProfileInfo saveProfileInfo = new SaveProfileInfo(5, null, "Save profile info", null);

    public SaveProfileInfo(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "SaveProfileInfo";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only the type is compared, so every SaveProfileInfo equals every other regardless of
        // fields, consistent with the constant hashCode.
        return this == o || o instanceof SaveProfileInfo;
    }

    @Override
    public int hashCode() {
        return -1416238134;
    }
}
