package com.brarilia.brarilia.dashboard.fragment.viewsection

/**
 * A content-card slot (punch card or marketing unit) with no card to show: the slot is hidden.
 */
object DashboardSectionPlaceholder : com.google.common.util.concurrent.b() {
    override fun toString(): String = "Hidden"
}
