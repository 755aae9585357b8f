/*
 * Declares the monthly goal item action type, with no variants or data.
 */
package com.brarilia.brarilia.dashboard.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel

class MonthlyGoalAction : Action<DashboardContentItemModel.MonthlyGoalItem>
