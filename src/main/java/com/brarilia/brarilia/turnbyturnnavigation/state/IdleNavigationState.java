/*
 * Empty final NavigationState subtype; it adds no fields or behaviour.
 */
package com.brarilia.brarilia.turnbyturnnavigation.state;

public final class IdleNavigationState extends NavigationState {
}
