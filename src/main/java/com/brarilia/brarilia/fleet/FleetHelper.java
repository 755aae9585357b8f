/*
 * Declares an empty final class with no members or behaviour.
 */
package com.brarilia.brarilia.fleet;

public final class FleetHelper {}
