/*
 * Turns use-case results into LiveData states for the recommendations screen and sends suggestion
 * and maintenance requests, each as a coroutine on the view model scope. The report job reads the
 * report from memory storage and then the radius. It posts a Failure message, an Empty state with
 * that radius, or a Generated list that starts with a header followed by the highlighted,
 * been-here, popular and remaining rows in that order. The suggestion job checks for a user
 * session before creating a suggestion and reports progress through a separate LiveData. Report,
 * sync and suggestion jobs are handed to runJobAndCancelPrevious under their own string keys.
 */
package com.brarilia.brarilia.recommendations.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem
import com.brarilia.brarilia.recommendations.viewmodel.state.RecommendationsReportState
import com.brarilia.brarilia.recommendations.viewmodel.state.RegisterSuggestionState
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendationsViewModel(
    private val getRecommendationsReportUseCase: ComplexUseCase<StorageSource, RecommendationsReportEntity>,
    private val getRadiusForRecommendationsUseCase: SimpleUseCase<Int>,
    private val synchronizeGlobalParametersUseCase: SimpleUseCase<Boolean>,
    private val deleteRecommendationsUseCase: SimpleUseCase<Boolean>,
    private val createSuggestionUseCase: ComplexUseCase<CreateSuggestionParams, Boolean>,
    private val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * The mutable state is kept private and written with postValue, since the writers run on
     * Dispatchers.IO and postValue may be called off the main thread.
     */
    private val recommendationReportState = MutableLiveData<RecommendationsReportState>()
    private val registerSuggestionState = MutableLiveData<RegisterSuggestionState>()

    val recommendationsReportState: LiveData<RecommendationsReportState> get() = recommendationReportState
    fun getRegisterSuggestionState(): LiveData<RegisterSuggestionState> = registerSuggestionState

    fun generateRecommendationsReport() {
        runJobAndCancelPrevious("get-recommendations-report", viewModelScope.launch(Dispatchers.IO) {
            val modelList = mutableListOf<RecommendationsListItem>()

            val result = getRecommendationsReportUseCase.getResult(StorageSource.MemoryStorage)
            // A result that is neither Success nor Failure ends the job without posting, so
            // observers keep their previous state.
            if (result !is Result.Success) {
                if (result is Result.Failure) {
                    recommendationReportState.postValue(
                        RecommendationsReportState.Failure(
                            errorHandler.handle(result.error).message
                        )
                    )
                }
                return@launch
            }

            // Falls back to a radius of 20 when the configured one can't be read
            val radiusResult = getRadiusForRecommendationsUseCase.getResult()
            val radius = (radiusResult as? Result.Success)?.data ?: 20

            val highlighted = result.data.highlighted
            val boughtAt = result.data.boughtAt
            val popular = result.data.popular
            val remaining = result.data.remaining

            // Popular is a single entry, so it is tested only for null, while the other three
            // lists also count as empty when they have no items. For example, three empty lists
            // and a null popular post Empty(radius) and no header.
            if (
                highlighted.isNullOrEmpty()
                && boughtAt.isNullOrEmpty()
                && popular == null
                && remaining.isNullOrEmpty()
            ) {
                recommendationReportState.postValue(RecommendationsReportState.Empty(radius))
                return@launch
            }

            // The header is always the first item of a non-empty report. Without a pilot it
            // carries only the radius.
            val pilot = result.data.pilot
            if (pilot != null) {
                modelList.add(RecommendationsListItem.HeaderItem(
                    radius,
                    TruckStopEntityToModel.mapFrom(pilot))
                )
            } else {
                modelList.add(RecommendationsListItem.HeaderItem(radius))
            }

            // The highlighted and been-here groups are each sorted ascending by
            // distanceFromOrigin. For example, distances 5, 2 and 9 become 2, 5 and 9.
            highlighted?.sortedBy { it.distanceFromOrigin }?.forEach { modelList.add(
                RecommendationsListItem.TruckStopItem(
                    TruckStopEntityToModel.mapFrom(it),
                    RecommendationsListItem.TruckStopItem.Type.HIGHLIGHTED)
            ) }

            boughtAt?.sortedBy { it.distanceFromOrigin }?.forEach { modelList.add(
                RecommendationsListItem.TruckStopItem(
                    TruckStopEntityToModel.mapFrom(it),
                    RecommendationsListItem.TruckStopItem.Type.BEEN_HERE)
            ) }

            if (popular != null) {
                modelList.add(RecommendationsListItem.TruckStopItem(
                    TruckStopEntityToModel.mapFrom(popular),
                    RecommendationsListItem.TruckStopItem.Type.POPULAR)
                )
            }

            // The remaining entries keep the order the report supplied them in, unlike the two
            // sorted groups above.
            remaining?.forEach { modelList.add(RecommendationsListItem.TruckStopItem(
                TruckStopEntityToModel.mapFrom(it),
                RecommendationsListItem.TruckStopItem.Type.REMAINING)
            ) }

            // The list is posted once, after all groups are added, so observers never see a
            // partial list.
            recommendationReportState.postValue(RecommendationsReportState.Generated(modelList))
        })
    }

    /**
     * The delete result is discarded and no state is posted. This launch is not passed to
     * runJobAndCancelPrevious, so each call starts its own coroutine.
     */
    fun deleteAllRecommendations() {
        viewModelScope.launch {
            deleteRecommendationsUseCase.getResult()
        }
    }

    /**
     * The sync result is discarded and nothing is posted to either LiveData.
     */
    fun syncGlobalParameters() {
        runJobAndCancelPrevious("sync-parameters", viewModelScope.launch(Dispatchers.IO) {
            synchronizeGlobalParametersUseCase.getResult()
        })
    }

    fun registerSuggestion() {
        runJobAndCancelPrevious("register-suggestion", viewModelScope.launch(Dispatchers.IO) {

            // The session lookup only gates the request, since its data is not used. A result that
            // is neither Success nor Failure ends the job without posting.
            getCurrentUserSessionUseCase.getResult().apply {
                if (this !is Result.Success) {
                    if (this is Result.Failure) {
                        registerSuggestionState.postValue(RegisterSuggestionState.SessionNotFound)
                    }
                    return@launch
                }
            }

            // Loading is posted only after a session is found, so SessionNotFound is never
            // preceded by Loading from the same call.
            registerSuggestionState.postValue(RegisterSuggestionState.Loading)

            // The suggestion is created with default CreateSuggestionParams. A result kind other
            // than Success or Failure posts nothing, which leaves Loading as the last state.
            createSuggestionUseCase.getResult(CreateSuggestionParams()).apply {
                when (this) {
                    is Result.Success -> {
                        registerSuggestionState.postValue(RegisterSuggestionState.Success)
                    }
                    is Result.Failure -> {
                        registerSuggestionState.postValue(
                            RegisterSuggestionState.Failure(
                                errorHandler.handle(error).message
                            )
                        )
                    }
                }
            }

        })
    }
}
