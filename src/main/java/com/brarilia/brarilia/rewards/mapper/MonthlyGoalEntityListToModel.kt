/*
 * Turns goal entities into display models, one per entity in input order, rendering goal and
 * progress numbers as text while keeping the source entity so completion can be judged on raw
 * values.
 */
package com.brarilia.brarilia.rewards.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.rewards.model.MonthlyGoalModel
import com.brarilia.brarilia.utils.NumberFormatUtils

object MonthlyGoalEntityListToModel : Mapper<List<GoalEntity>, List<MonthlyGoalModel>> {
    override fun mapFrom(obj: List<GoalEntity>): List<MonthlyGoalModel> {
        return obj.map {
            // Goal is formatted with 0 decimal places and progress with 2, so progress can show
            // finer detail than the target.
            val goal = NumberFormatUtils.doubleToString(it.goal, 0)
            val progress = NumberFormatUtils.doubleToString(it.progress,2)

            MonthlyGoalModel(
                name = it.name,
                goal = goal,
                progress = progress,
                entity = it
            )
        }
    }
}
