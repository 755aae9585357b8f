/*
 * Builds the rewards summary from a user entity, putting defaults in place of missing values so
 * every display field is set.
 */
package com.brarilia.brarilia.rewards.mapper

import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.rewards.model.RewardsInfoModel

class UserEntityToRewardsInfoModel():Mapper<UserEntity,RewardsInfoModel>{

    override fun mapFrom(obj: UserEntity): RewardsInfoModel {
        // A missing referral code becomes empty and a missing network count becomes "0"; both
        // credit amounts go through toCurrencyOrZero.
        return RewardsInfoModel(
            inviteCode = obj.referralCode ?: "",
            credits = CurrencyUtils.toCurrencyOrZero(obj.credits),
            network = obj.network?.toString() ?: "0",
            rewardsAmount = CurrencyUtils.toCurrencyOrZero(obj.referralRewards)
        )
    }
}
