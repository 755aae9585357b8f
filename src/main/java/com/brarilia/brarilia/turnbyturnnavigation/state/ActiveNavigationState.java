/*
 * Empty final RouteState subtype; it adds no fields or behaviour.
 */
package com.brarilia.brarilia.turnbyturnnavigation.state;

public final class ActiveNavigationState extends RouteState {
}
