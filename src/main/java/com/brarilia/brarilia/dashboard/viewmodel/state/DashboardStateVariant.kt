package com.brarilia.brarilia.dashboard.viewmodel.state

/** A state of the referral bonus tracker: hidden, or the stages reached. */
abstract class DashboardStateVariant

/** The tracker is off for the driver, or there is nothing to show. */
object IdleState : DashboardStateVariant()
