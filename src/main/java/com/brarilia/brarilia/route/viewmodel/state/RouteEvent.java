/*
 * Abstract base with only a public no-argument constructor and no members.
 */
package com.brarilia.brarilia.route.viewmodel.state;

public abstract class RouteEvent {

    public RouteEvent() {
    }
}
