/*
 * A final class declaring no members at all.
 */
package com.brarilia.brarilia.loadboard.model;

public final class RadiusStub {}
