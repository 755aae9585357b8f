/*
 * Carries optional guest details. Each field defaults to null, and only regions is a var, so it
 * can be set after construction.
 */
package com.brarilia.brarilia.domain.account.repository.params

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.regions.entity.RegionEntity

data class GuestInfoParams(
    val email: String? = null,
    val phone: String? = null,
    val driverType: DriverTypeEntity? = null,
    var regions: List<RegionEntity>? = null
)
