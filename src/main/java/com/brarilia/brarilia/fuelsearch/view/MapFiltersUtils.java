package com.brarilia.brarilia.fuelsearch.view;

/**
 * Final class with no members; it cannot be extended.
 */
public final class MapFiltersUtils {
}
