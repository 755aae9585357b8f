/*
 * Performs the same lookup as WhatBringsYouHereParamsViewModel, asking the injected use case for
 * the parameters and yielding null if none come back.
 */
package com.brarilia.brarilia.onboarding.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase

class WhatBringsYouHereViewModel constructor(private val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase) :
    JobsViewModel() {

    suspend fun getWhatBringsYouHereParams() =
        getWhatBringsYouHereParamsUseCase.getResult().dataOrNull
}
