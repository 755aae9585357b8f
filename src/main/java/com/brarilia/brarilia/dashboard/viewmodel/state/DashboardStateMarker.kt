package com.brarilia.brarilia.dashboard.viewmodel.state

/** A state of the savings chart: the report, no report, or a failed load. */
abstract class DashboardStateMarker

/** There is no report to chart. */
object SavingsEmptyState : DashboardStateMarker()
