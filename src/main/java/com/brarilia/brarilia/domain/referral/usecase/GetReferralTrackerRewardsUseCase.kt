/*
 * Reads two reward amounts from parameters, rounds each to two decimals and returns both in one
 * entity. The regular amount comes from first_time_purchase and the extra bonus from
 * referral_tracker_extra_bonus_value. A failed read or a missing value falls back to a fixed
 * default, so the result is always a success.
 */
package com.brarilia.brarilia.domain.referral.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerRewardsEntity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Retrieves rewards for regular and extra bonus status invitations.
 * */
class GetReferralTrackerRewardsUseCase(
    private val parametersRepository: ParametersRepository,
) : SimpleUseCase<ReferralTrackerRewardsEntity> {

    /**
     * Defaults used when a reward parameter can't be read: 10 for the regular reward and 40 for
     * the extra bonus.
     */
    private val tenDollars = BigDecimal(10)
    private val fortyDollars = BigDecimal(40)

    override suspend fun getResult(): Result<ReferralTrackerRewardsEntity> {
        val outcomeRegRewards = parametersRepository.getByCode("first_time_purchase")
        val regularVal = when (outcomeRegRewards) {
            is Result.Failure -> tenDollars
            is Result.Success -> {
                // The double goes through its string form, so 12.345 becomes BigDecimal 12.345
                // rather than its binary expansion, and then rounds half up to 12.35.
                outcomeRegRewards.data?.valueAsDouble?.let { rawRegularVal ->
                    BigDecimal(rawRegularVal.toString()).roundToScale(2) ?: tenDollars
                } ?: tenDollars
            }
        }
        val outcomeExtraRewards = parametersRepository.getByCode("referral_tracker_extra_bonus_value")
        val extraBonusVal = when (outcomeExtraRewards) {
            is Result.Failure -> fortyDollars
            is Result.Success -> {
                outcomeExtraRewards.data?.valueAsDouble?.let { rawExtraVal ->
                    BigDecimal(rawExtraVal.toString()).roundToScale(2) ?: fortyDollars
                } ?: fortyDollars
            }
        }
        return Result.Success(
            ReferralTrackerRewardsEntity(
                commonRewardAmount = regularVal,
                lastRewardAmount = extraBonusVal,
            )
        )
    }
}

/**
 * The value rounded half up to scale decimal places, or null when it can't be.
 */
private fun BigDecimal.roundToScale(scale: Int): BigDecimal? =
    runCatching { setScale(scale, RoundingMode.HALF_UP) }.getOrNull()
