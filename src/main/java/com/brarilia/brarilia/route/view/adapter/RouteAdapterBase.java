/*
 * Abstract base with only a public no-argument constructor and no members.
 */
package com.brarilia.brarilia.route.view.adapter;

public abstract class RouteAdapterBase {
    public RouteAdapterBase() {
    }

}
