package com.brarilia.brarilia.referral.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase

/**
 * This only holds the use case; ReferralViewModelTask runs it when the referral dialog is skipped.
 */
class SaveLastReferralSkipViewModel(
    val saveLastReferralSkipUseCase: ComplexUseCase<String, Boolean>
) :
    JobsViewModel() {

}
