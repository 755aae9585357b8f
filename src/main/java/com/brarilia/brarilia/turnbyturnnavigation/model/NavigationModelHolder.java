package com.brarilia.brarilia.turnbyturnnavigation.model;

/**
 * Declares no fields or methods; it is final, so nothing can extend it.
 */
public final class NavigationModelHolder {
}
