/*
 * Describes a driver range by an id, plus Int ids for its title and subtitle.
 */
package com.brarilia.brarilia.domain.account.entity

open class DriverRangeEntity(val id: String, val titleId: Int, val subTitleId: Int) {

    /**
     * Only id is compared. Two ranges with the same id are equal even if their titleId values
     * differ, and hashCode matches on id too.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DriverRangeEntity) {
            return other.id == id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return id
    }
}
