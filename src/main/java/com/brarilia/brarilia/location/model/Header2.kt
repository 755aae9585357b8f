/*
 * Wraps a HeaderType as a LocationModel entry whose display name is the enum constant's name, with
 * equality and hashing based on the type alone.
 */
package com.brarilia.brarilia.location.model

class Header2(val type: HeaderType) : LocationModel() {

    override fun toString(): String {
        return "Header(type=$type)"
    }

    override fun getDisplayName(): String =
        type.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header2) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
