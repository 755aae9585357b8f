/*
 * Dashboard state marker that holds one savings graph model.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.savings.model.SavingsGraphModel

class SavingsState(
    @JvmField val savingsModel: SavingsGraphModel
) : DashboardStateMarker()
