/*
 * Actions a driver-type row reports to its listener; the single case carries the driver type
 * entity the user tapped.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.onboarding.regions.adapter.model.DriverTypeContentItem

sealed class DriverTypeItemAction : Action<DriverTypeContentItem.DriverType>{

    class DriverTypeSelected(val driverType: DriverTypeEntity) : DriverTypeItemAction()


}
