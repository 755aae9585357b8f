/*
 * Converts reward entities into display rows, one per entity, so that a null message or a date
 * that is missing or unparseable becomes an empty string instead of null.
 */
package com.brarilia.brarilia.rewards.mapper

import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.rewards.model.RewardUIModel

class RewardEntityListToRewardListModel(): Mapper<List<RewardEntity>, List<RewardUIModel>>{

    override fun mapFrom(obj: List<RewardEntity>): List<RewardUIModel> {
        // An empty input list gives an empty output list.
        return obj.toMutableList().map {
            RewardUIModel(
                entity =  it,
                description =  it.message.orEmpty(),
                creditEarned = CurrencyUtils.toCurrency(it.earned),
                date = dateFrom(it.date).orEmpty()
            )
        }
    }

    /**
     * Parses the string with the ISO pattern, then reformats it as "EEE dd, yyyy"; a null input or
     * a failed parse returns null.
     */
    private fun dateFrom(value: String?) : String?{
        return value
            ?.let { DateUtils.toDateOrNull(it, DateUtils.getISOPattern()) }
            ?.let { DateUtils.format(it, "EEE dd, yyyy") }
    }
}
