package com.brarilia.brarilia.dashboard.viewmodel.state

/** A state of the monthly discounts program: loading, empty or its progress. */
abstract class DashboardUiState

/** The program is loading. */
object MonthlyDiscountsLoading : DashboardUiState()

/** The driver has no program, or it failed to load. */
object MonthlyDiscountsEmpty : DashboardUiState()
