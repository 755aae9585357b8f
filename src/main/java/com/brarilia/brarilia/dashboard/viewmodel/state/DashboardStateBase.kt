package com.brarilia.brarilia.dashboard.viewmodel.state

/**
 * A state of the dollar-point rewards: the points balance on the dashboard and the redemption
 * screen. Both loading objects are shown alike, as an empty balance.
 */
abstract class DashboardStateBase

/** The points have not loaded, or their load failed. */
object DashboardLoadingState : DashboardStateBase()

/** The points are loading. */
object DashboardUiStateLoading : DashboardStateBase()
