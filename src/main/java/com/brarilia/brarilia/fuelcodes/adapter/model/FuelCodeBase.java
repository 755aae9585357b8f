/*
 * Empty abstract base type that FuelCodeItem extends; declares no members.
 */
package com.brarilia.brarilia.fuelcodes.adapter.model;

public abstract class FuelCodeBase {
}
