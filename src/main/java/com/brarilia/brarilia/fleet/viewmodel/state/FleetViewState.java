/*
 * Abstract base extended by MemberListState; it declares no members or behavior.
 */
package com.brarilia.brarilia.fleet.viewmodel.state;

public abstract class FleetViewState {}
