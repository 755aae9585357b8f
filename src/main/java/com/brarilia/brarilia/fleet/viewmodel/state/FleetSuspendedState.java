/*
 * Abstract state type that declares no fields or methods.
 */
package com.brarilia.brarilia.fleet.viewmodel.state;

public abstract class FleetSuspendedState {}
