package com.brarilia.brarilia.domain.account.entity

/**
 * A driver type: the id the backend stores and the string resource of its label. Types built from
 * a plain label (GetCurrentUserSessionUseCase) carry it in name and no resource.
 */
open class DriverTypeEntity(val id: String, val titleId: Int, val name: String? = null) {

    constructor(id: String, name: String) : this(id, 0, name)

    // Equality goes by id alone, as for DriverRangeEntity.
    override fun equals(other: Any?): Boolean = other is DriverTypeEntity && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = id
}
