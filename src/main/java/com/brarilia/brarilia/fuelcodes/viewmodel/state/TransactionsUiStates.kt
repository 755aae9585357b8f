package com.brarilia.brarilia.fuelcodes.viewmodel.state

// The Purchases tab's content while the report and the started reservations load: loading, nothing
// bought yet, or both loads failed (ReportState carries the lists).
object LoadingTransactionsState : FuelCodesContentState()

object EmptyTransactionsState : FuelCodesContentState()

object ErrorTransactionsState : FuelCodesContentState()

// Emailing the spending report: sending, sent, or failed.
object FuelCodesLoadingState : FuelCodesLoadState()

object FuelCodesEmailedState : FuelCodesLoadState()

object FuelCodesErrorState : FuelCodesLoadState()

// The tab is shown again after a purchase flow: ready to fuel.
object ReadyToFuelState : FuelCodesContentState()
