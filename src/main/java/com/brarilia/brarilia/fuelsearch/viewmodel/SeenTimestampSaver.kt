/*
 * Writes the current time as a "last seen" timestamp into one of five records picked by which. The
 * class is itself a suspend function of a CoroutineScope, so it can be passed as a coroutine
 * block; invoke ignores the scope and calls saveSeenTimestamp.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.brarilia.brarilia.common.utils.AppUtils
import java.util.Date

/**
 * which is fixed at construction, so each instance always updates the same record.
 */
internal class SeenTimestampSaver(private val viewModel: FindFuelViewModel, private val which: Int) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a coroutine's block (launch(block = SeenTimestampSaver(viewModel, which))).
     */
    override suspend fun invoke(scope: CoroutineScope) = saveSeenTimestamp()


    suspend fun saveSeenTimestamp() {
        // The pattern yields local time with milliseconds and a zone offset.
        val seenTimestamp = AppUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        // A null result from formatDate skips every use case, so nothing is saved.
        if (seenTimestamp != null) {
            // Any value other than 0..3 records the time saver route as seen.
            when (which) {
                0 ->
                    viewModel.dependencies.updateBackgroundLocationPermissionLastSeenUseCase.getResult(seenTimestamp)
                1 ->
                    viewModel.dependencies.updateCostSaverRouteLastSeenUseCase.getResult(seenTimestamp)
                2 ->
                    viewModel.dependencies.updateHowBrariliaWorksLastSeenUseCase.getResult(seenTimestamp)
                3 ->
                    viewModel.dependencies.saveLastSeenDateForNotificationsUpsellUseCase.getResult(seenTimestamp)
                else ->
                    viewModel.dependencies.updateTimeSaverRouteLastSeenUseCase.getResult(seenTimestamp)
            }
        }
    }
}
