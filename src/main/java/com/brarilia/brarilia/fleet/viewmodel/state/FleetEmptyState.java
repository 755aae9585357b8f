/*
 * Empty abstract state type; declares nothing for subclasses to use.
 */
package com.brarilia.brarilia.fleet.viewmodel.state;

public abstract class FleetEmptyState {}
