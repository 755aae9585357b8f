/*
 * Abstract subtype of FuelCodeBase that adds no members of its own.
 */
package com.brarilia.brarilia.fuelcodes.adapter.model;

public abstract class FuelCodeItem extends FuelCodeBase {
}
