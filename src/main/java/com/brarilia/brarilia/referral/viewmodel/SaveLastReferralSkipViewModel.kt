package com.brarilia.brarilia.referral.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase

/**
 * This only holds the use case. It exposes no methods, so nothing here runs it.
 */
class SaveLastReferralSkipViewModel(
    private val saveLastReferralSkipUseCase: ComplexUseCase
) :
    JobsViewModel() {

}
