package com.brarilia.brarilia.parking.state

/** Posted to historyState while the history loads. */
object LoadingHistoryState : ParkingErrorState()

/** Posted to historyState when no update with a status came back. */
object EmptyHistoryState : ParkingErrorState()

/** Posted to overviewState while the overview loads. */
object LoadingOverviewState : ParkingEmptyState()

/** Asks the screen to open the update-parking sheet. */
object ParkingStatusUpdateRequest : ParkingDataState()

/** Asks the screen to reload the overview and the history. */
object ParkingReloadAction : ParkingDataState()
