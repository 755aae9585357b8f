/*
 * An empty abstract class; it does not extend LoadboardState.
 */
package com.brarilia.brarilia.loadboard.state;

public abstract class RefreshingState {}
