/*
 * Dashboard UI state that holds a single monthly discount program model.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel

class MonthlyDiscountState(
    @JvmField val discountProgramModel: MonthlyDiscountProgramModel
) : DashboardUiState()
