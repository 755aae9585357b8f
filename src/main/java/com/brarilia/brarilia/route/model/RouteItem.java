/*
 * Abstract base for route list entries; each subclass must supply a title.
 */
package com.brarilia.brarilia.route.model;

public abstract class RouteItem {

    public RouteItem() {
    }

    public abstract String getTitle();
}
