/*
 * Dashboard state marker that carries an error message as a plain string.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

class ErrorState2(
    @JvmField val error: String
) : DashboardStateMarker()
