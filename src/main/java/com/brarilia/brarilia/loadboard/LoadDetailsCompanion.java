/*
 * Final class with nothing declared in it.
 */
package com.brarilia.brarilia.loadboard;

public final class LoadDetailsCompanion {}
