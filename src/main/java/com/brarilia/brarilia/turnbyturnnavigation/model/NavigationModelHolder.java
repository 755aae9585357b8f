package com.brarilia.brarilia.turnbyturnnavigation.model;

/**
 * The route being navigated, shared by the preview that planned it, the navigation screen that
 * draws it and the tracking service that follows it; null when no navigation runs.
 */
public final class NavigationModelHolder {
    public static RouteUiModel navigationModel;
}
