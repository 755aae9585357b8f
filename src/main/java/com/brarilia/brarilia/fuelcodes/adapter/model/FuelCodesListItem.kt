/*
 * Row types for the fuel-codes list; Transaction is open to subclassing, while Header compares and
 * hashes by name alone.
 */
package com.brarilia.brarilia.fuelcodes.adapter.model

sealed class FuelCodesListItem {
    open class Transaction: FuelCodesListItem()
    class Header(val name: String): FuelCodesListItem() {
        override fun equals(other: Any?): Boolean {
            return if (other is Header) {
                other.name == this.name
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return this.name.hashCode()
        }
    }
}
