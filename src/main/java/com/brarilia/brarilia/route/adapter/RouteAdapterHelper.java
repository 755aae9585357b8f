package com.brarilia.brarilia.route.adapter;

/**
 * Declares no members, and being final it cannot be subclassed.
 */
public final class RouteAdapterHelper {
}
