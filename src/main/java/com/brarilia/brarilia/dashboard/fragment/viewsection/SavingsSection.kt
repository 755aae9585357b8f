/*
 * Shows or hides the savings chart block. A hidden state hides the container and its divider. A
 * visible state sets the title and total from the model, binds the button, fills and animates the
 * chart, then shows both views.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.facebook.appevents.h
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.savings.view.populateBarChart

class SavingsSection(private val fragment: DashboardFragment) {

    fun showSavings(state: h) = with(fragment.binding.savingsContainer) {
        when (state) {
            HiddenTooltip.INSTANCE -> {
                root.setGone()
                fragment.binding.dividerSavingsChart.setGone()
            }
            is SavingsVisibleState -> {
                val savingsModel = state.savingsModel
                // With a fleet, title_savings shows the formatted total. Otherwise
                // title_brarilia_savings shows totalLifetimeSavings as it is given.
                if (savingsModel.fleetId != null) {
                    savingsTitle.setText(R.string.title_savings)
                    totalSavingsText.text = savingsModel.formatTotalSaved()
                } else {
                    savingsTitle.setText(R.string.title_brarilia_savings)
                    totalSavingsText.text = savingsModel.totalLifetimeSavings
                }
                // The click is rebound on every visible state, so it passes the savingsModel
                // currently on screen.
                buttonViewSavings.setDebouncedClick {
                    fragment.onSavingsTimeIconClick(savingsModel)
                }
                savingsChart.let { chart ->
                    chart.populateBarChart(savingsModel, 4)
                    // Runs after populateBarChart, so the animation plays over the data just
                    // filled in.
                    chart.animateY(500)
                }
                // The views are made visible only after all their content is set.
                root.setVisible()
                fragment.binding.dividerSavingsChart.setVisible()
            }
        }
    }
}
