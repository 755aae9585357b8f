package com.brarilia.brarilia.referral.viewmodel

import com.brarilia.brarilia.common.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/** Saves now as the time the referral dialog was last skipped (nothing when the date can't be formatted). */
class ReferralViewModelTask(private val viewModel: SaveLastReferralSkipViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DateUtils.format(Date(), DateUtils.getISOPattern())?.let { viewModel.saveLastReferralSkipUseCase.getResult(it) }
    }
}
