/*
 * Declares an empty abstract base class with no members or behaviour.
 */
package com.brarilia.brarilia.fuelsearch.model;

public abstract class FuelFilterBase {}
