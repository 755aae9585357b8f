/*
 * Empty abstract base type for fleet list items; it declares no members.
 */
package com.brarilia.brarilia.fleet.adapter.model;

public abstract class FleetListItem {}
