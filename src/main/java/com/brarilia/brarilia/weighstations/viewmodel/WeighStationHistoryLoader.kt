/*
 * Loads a weigh station's update history into the view model's uiState, posting a loading state
 * first and then an empty, error or success state. On success, updates are bucketed by calendar
 * day of creation, and each bucket is emitted as a header followed by its updates, oldest first.
 * Each update becomes a UI model with status resources, a verified flag and formatted timestamps.
 */
package com.brarilia.brarilia.weighstations.viewmodel

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.weighstations.adapter.model.Header2
import com.brarilia.brarilia.weighstations.adapter.model.Update
import com.brarilia.brarilia.weighstations.adapter.model.WeighStationListItem
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.brarilia.brarilia.weighstations.model.WeighStationUpdateUiModel
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationEmptyState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationErrorState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationHistorySuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadingState

import java.util.Calendar

/**
 * Must run in a coroutine because it suspends on the use case. postValue may be called off the
 * main thread, but LiveData delivers only the latest pending post, so a quick result can replace
 * the loading state before observers see it.
 */
internal suspend fun WeighStationUpdatesViewModel.loadWeighStationHistory(weighStationId: String) {
    uiState.postValue(WeighStationLoadingState.INSTANCE)
    when (
        val result = dependencies.getWeighStationUpdatesHistoryUseCase.getResult(weighStationId)) {
        is Result.Success -> {
            val updates = result.data
            // An empty history posts the empty state and returns, so the success state never
            // carries an empty list.
            if (updates.isEmpty()) {
                uiState.postValue(WeighStationEmptyState)
                return
            }

            // Updates grouped by day, each group preceded by a header with that day.
            val groupedUpdates = mutableListOf<WeighStationListItem>()
            // groupBy keeps keys in first-seen order, so day sections follow the order the use
            // case returned updates, not date order. For example, updates on Mar 2, Mar 1 and Mar
            // 2 give a Mar 2 section holding both of its updates, then a Mar 1 section.
            updates.groupBy {
                // Updates without createdAt share the null key and form one section whose header
                // title is empty.
                it.createdAt?.let { date ->
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Zeroing hour through millisecond in the default time zone maps every time of
                    // a day to one key; for example, 14:35:12.500 and 08:01:00.000 both become
                    // 00:00:00.000.
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    calendar.time
                }
            }.forEach { (date, updates) ->
                Header2(
                    title = date?.let { AppUtils.formatDate(it, "MMM dd - EEEE") }
                        ?: "").also { header ->
                    groupedUpdates.add(header)
                    // Within a day, updates run oldest first by epoch millis, and a missing time
                    // sorts as 0.
                    updates.sortedBy {
                        it.createdAt?.time ?: 0L
                    }.forEach { update ->
                        groupedUpdates.add(
                            Update(
                                WeighStationUpdateUiModel(
                                    status = when (update.status) {
                                        WeighStationStatus.OPEN -> WeighStationUiModel.StatusUiModel(
                                            R.string.title_open,
                                            R.color.weigh_station_open,
                                            R.color.weigh_station_open_bg,
                                        )
                                        WeighStationStatus.CLOSED -> WeighStationUiModel.StatusUiModel(
                                            R.string.title_closed,
                                            R.color.weigh_station_closed,
                                            R.color.weigh_station_closed_bg,
                                        )
                                        WeighStationStatus.ACTIVELY_MONITORED -> WeighStationUiModel.StatusUiModel(
                                            R.string.title_actively_monitored,
                                            R.color.weigh_station_monitored,
                                            R.color.weigh_station_monitored_bg,
                                        )
                                        // NO_DATA gets no status model, so its entry carries a
                                        // null status.
                                        WeighStationStatus.NO_DATA -> null
                                    },
                                    verified = update.verified == true,
                                    createdAt = update.createdAt?.let { AppUtils.formatDate(it,
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") } ?: "",
                                    createAtTime = update.createdAt?.let { AppUtils.formatDate(it, "h:mm a") } ?: "",
                                    analyticName = com.facebook.appevents.cloudbridge.c.D(update.status, true),
                                    displayName = update.socialDisplayName
                                )
                            )
                        )
                    }
                }
            }
            // The list mixes Header2 and Update entries, each header directly followed by that
            // day's updates.
            uiState.postValue(WeighStationHistorySuccess(groupedUpdates))
        }
        is Result.Failure -> uiState.postValue(WeighStationErrorState)
    }
}
