/*
 * Holds a filter option's name and enabled flag, both fixed at construction, and leaves the
 * display label to subclasses.
 */
package com.brarilia.brarilia.fuelsearch.model;

import androidx.annotation.NonNull;

public abstract class FilterOption {
    @NonNull
    public final String name;

    public final boolean enabled;

    /**
     * The name must be non-null, and neither value can change after construction.
     */
    public FilterOption(
            @NonNull String name,
            boolean enabled
    ) {
        this.name = name;
        this.enabled = enabled;
    }

    public abstract String getLabel();

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
