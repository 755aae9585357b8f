package com.brarilia.brarilia.fleet.viewmodel.state

// The dashboard's fleet-card states that the tree names and doesn't hold, each on the base of the
// states posted to the same stream (DashboardViewModel's fleet content, purchase lock and fleet
// state LiveData).

/** The fleet is being loaded. */
object FleetLoadingState2 : FleetEmptyState()

/** The driver belongs to no fleet. */
object FleetEmptyState2 : FleetEmptyState()

/** The fleet couldn't be loaded. */
object FleetLoadFailedState : FleetEmptyState()

/** Before the first fleet load. */
object FleetInitialState : FleetViewState()

/** The fleet load ended (with or without a fleet): purchase lock has nothing to show. */
object FleetLoadedState : FleetViewState()

/** No purchase-lock step is under way. */
object PurchaseLockIdleState : FleetViewState()

/** The owner's fleet has no purchases yet. */
object FleetTransactionsEmpty : FleetFailedState()

/** The owner's fleet purchases couldn't be loaded. */
object FleetTransactionsFailed : FleetFailedState()

/** A page of the fleet's transactions is being loaded. */
object FleetTransactionsLoading : FleetFailedState()
