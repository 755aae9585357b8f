/*
 * Empty abstract base type that IdleNavigationState extends without adding members.
 */
package com.brarilia.brarilia.turnbyturnnavigation.state;

public abstract class NavigationState {
}
