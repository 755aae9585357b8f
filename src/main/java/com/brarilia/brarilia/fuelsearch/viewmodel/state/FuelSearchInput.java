package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Empty abstract base with no fields, methods or required overrides; a command of the route
 * stream (FindFuelViewModel.routeResult), beside its loading and route-found commands.
 */
public abstract class FuelSearchInput extends FuelSearchCommand {
}
