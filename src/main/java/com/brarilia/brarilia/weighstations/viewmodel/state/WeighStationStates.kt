package com.brarilia.brarilia.weighstations.viewmodel.state

import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.weighstations.adapter.model.WeighStationListItem
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

// The station, as WeighStationViewModel.weighStationState posts it.
object LoadingState : WeighStationViewState()

class WeighStationSuccess(val weighStation: WeighStationUiModel) : WeighStationViewState()

object LoadFailedState : WeighStationViewState()

// A status report, as statusUpdateState posts it. CannotSubmitState: the driver has no session.
object SubmittingState : WeighStationSuccessState()

class WeighStationSubmitDone(
    val weighStation: WeighStationUiModel,
    val statusSubmitted: WeighStationStatus,
) : WeighStationSuccessState()

class WeighStationSubmitFailure(val message: String) : WeighStationSuccessState()

object CannotSubmitState : WeighStationSuccessState()

// The alert subscription, as pushNotifState posts it. previouslyOpened: the station was open
// before the change.
object LocationAvailableState : WeighStationErrorState2()

class WeighStationLoadSuccess(
    val weighStation: WeighStationUiModel,
    val previouslyOpened: Boolean,
) : WeighStationErrorState2()

object SubmitFailedState : WeighStationErrorState2()

object LocationUnavailableState : WeighStationErrorState2()

/** The update history, as WeighStationUpdatesViewModel.uiState posts it (WeighStationLoadingState first). */
abstract class WeighStationHistoryState

object WeighStationEmptyState : WeighStationHistoryState()

object WeighStationErrorState : WeighStationHistoryState()

/** Day headers (Header2), each followed by that day's updates (Update). */
class WeighStationHistorySuccess(val history: List<WeighStationListItem>) : WeighStationHistoryState()
