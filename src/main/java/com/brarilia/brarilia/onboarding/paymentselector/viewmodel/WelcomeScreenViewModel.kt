/*
 * Fetches welcome screen variants on demand, returning the use case's data, or null when the
 * result carries none.
 */
package com.brarilia.brarilia.onboarding.paymentselector.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.usecase.GetWelcomeScreenVariantsUseCase

class WelcomeScreenViewModel(private val getWelcomeScreenVariantsUseCase: GetWelcomeScreenVariantsUseCase) : JobsViewModel() {
    suspend fun fetchWelcomeScreenVariants() =
        getWelcomeScreenVariantsUseCase.getResult().dataOrNull
}
