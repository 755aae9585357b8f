package com.brarilia.brarilia.route.view;

public interface NamedItem {

    String getId();

    /**
     * Returns null unless overridden, so callers must handle a missing name.
     */
    default String getName() {
        return null;
    }
}
