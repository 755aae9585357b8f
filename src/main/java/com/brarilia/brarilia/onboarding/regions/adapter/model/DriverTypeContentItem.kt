/*
 * Row kinds for the driver-type list: one data-free header singleton, plus a row per driver type.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.model

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity

sealed class DriverTypeContentItem {

    object Header : DriverTypeContentItem()

    class DriverType(val type: DriverTypeEntity) : DriverTypeContentItem()


}
