/*
 * Empty abstract base type that ActiveNavigationState extends without adding members.
 */
package com.brarilia.brarilia.turnbyturnnavigation.state;

public abstract class RouteState {
}
