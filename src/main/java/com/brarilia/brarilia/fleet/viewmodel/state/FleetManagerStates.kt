package com.brarilia.brarilia.fleet.viewmodel.state

// The fleet manager's and fleet member screens' states that the tree names and doesn't hold, each on
// the base its observer casts to (FleetManagerDispatcher 0, FleetMemberStateObserver 0-3).

/** The member list before its first load. */
object FleetIdleState : FleetUiState()

/** The members couldn't be loaded: the list is emptied and the empty-state text shown. */
object FleetCheckoutState : FleetUiState()

/** The member is being loaded. */
object MemberLoadingState : FleetContentState()

/** The member couldn't be loaded: the screen says so and closes. */
object MemberErrorState : FleetContentState()

/** The member's card is being loaded, locked or unlocked. */
object CardLoading : FleetRefreshState()

/** The member has no card (or it couldn't be loaded): the lock switch is hidden. */
object CardEmptyState : FleetRefreshState()

/** The member's status shown in the title. */
sealed class FleetStatusState

/** The member is paused. */
object PausedState : FleetStatusState()

/** The member's card is locked. */
object CardLockedState : FleetStatusState()

/** Neither paused nor locked: no status title. */
object SavingsHiddenState : FleetStatusState()
