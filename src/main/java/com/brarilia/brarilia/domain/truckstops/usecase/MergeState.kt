/*
 * Progress events that the truck stop merger sends to its callback; the location use case maps
 * these to trace starts and ends.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

sealed class MergeState {
    data object Started : MergeState()

    data object FinishedRemoteCallsSuccessfully : MergeState()

    data object FinishedEmpty : MergeState()

    data object FinishedWithFailure : MergeState()

    data object FinishedMergeSuccessfully : MergeState()
}
