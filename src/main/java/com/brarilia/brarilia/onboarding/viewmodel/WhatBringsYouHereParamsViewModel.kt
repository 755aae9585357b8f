/*
 * Fetches the "what brings you here" parameters through a single use case and returns null when
 * the result carries no data.
 */
package com.brarilia.brarilia.onboarding.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase

class WhatBringsYouHereParamsViewModel constructor(private val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase) : JobsViewModel() {

     suspend fun getWhatBringsYouHereParams() =
        getWhatBringsYouHereParamsUseCase.getResult().dataOrNull

}
