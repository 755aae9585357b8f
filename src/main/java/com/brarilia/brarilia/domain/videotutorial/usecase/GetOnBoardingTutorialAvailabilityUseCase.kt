/*
 * Decides whether the onboarding video should be offered by combining the session's
 * onboarding-video state with the "video_in_onboarding" parameter. If the state says the video is
 * done, the answer is false straight away. Otherwise the parameter's boolean value decides; it is
 * looked up locally first and, if that fails, fetched from remote, saved and searched. Every path
 * returns Result.Success, and false stands for any missing value or failed lookup.
 */
package com.brarilia.brarilia.domain.videotutorial.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetOnBoardingTutorialAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // A failed state read counts as not done, so the parameter check still runs.
        val stateIsDone: Boolean = when (val stateResult = sessionRepository.getOnBoardingVideoState()) {
            is Result.Success -> stateResult.data
            else -> false
        }

        if(stateIsDone) {
            return Result.Success(false)
        }
        return when(val localParamsResult =
            parametersRepository.getByCode(VIDEO_IN_ONBOARDING_PARAM_VALUE)) {
            is Result.Success -> {
                Result.Success(localParamsResult.data?.valueAsBoolean ?: false)
            }
            else -> {
                when(val remoteParamsResult =
                    parametersRepository.getAll(GetParametersParams())) {
                    is Result.Success -> {
                        val paramsList = remoteParamsResult.data
                        // The whole remote parameter list is saved, not just the match, before the
                        // search below.
                        parametersRepository.saveAll(paramsList)
                        return paramsList.firstOrNull { param ->
                            param.code == VIDEO_IN_ONBOARDING_PARAM_VALUE
                        }?.let { onBoardingParam ->
                            Result.Success(onBoardingParam.valueAsBoolean ?: false)
                        } ?: Result.Success(false)
                    }
                    else -> Result.Success(false)
                }
            }
        }
    }

    companion object {
        private const val VIDEO_IN_ONBOARDING_PARAM_VALUE = "video_in_onboarding"
    }
}
