/*
 * A list item holding a name. Two items are equal, and hash alike, exactly when their names are
 * equal.
 */
package com.brarilia.brarilia.fuelcodes.adapter.model

class NameItem(val name: String) : FuelCodeBase() {

    override fun equals(other: Any?): Boolean {
        return if (other is NameItem) {
            other.name == this.name
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
