/*
 * Wraps a chosen DriverRangeEntity as an Action that item callbacks pass upward.
 */
package com.brarilia.brarilia.onboarding.pages.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity

class DriverRangeAction(val driverRangeType: DriverRangeEntity) : Action<DriverRangeEntity>
