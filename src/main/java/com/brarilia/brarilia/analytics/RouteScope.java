package com.brarilia.brarilia.analytics;

/**
 * Scope of a route: fuel, navigation or both.
 **/
public final class RouteScope extends NamedAnalyticsEvent {
	/**
	 * Three shared scopes; BOTH is a separate value, not a combination of FUEL and NAVIGATION.
	 */
	public static final RouteScope FUEL = new RouteScope("fuel");
	public static final RouteScope NAVIGATION = new RouteScope("navigation");
	public static final RouteScope BOTH = new RouteScope("both");

	/**
	 * Create new route scope
	 */
	public RouteScope(String name) {
		super(name);
	}
}
