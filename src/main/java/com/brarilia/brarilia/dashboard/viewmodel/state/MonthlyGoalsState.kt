/*
 * Monthly goals outcome: Success carries a goal list, which is not required to be non-empty, while
 * Empty carries nothing.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.rewards.model.MonthlyGoalModel

sealed class MonthlyGoalsState {
    class Success(val goals: List<MonthlyGoalModel>) : MonthlyGoalsState()
    object Empty : MonthlyGoalsState()
}
