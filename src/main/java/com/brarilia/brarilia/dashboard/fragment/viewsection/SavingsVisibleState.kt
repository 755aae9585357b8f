/*
 * Wraps the SavingsGraphModel that SavingsSection.showSavings reads to fill the title, total,
 * button and chart.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.facebook.appevents.h
import com.brarilia.brarilia.savings.model.SavingsGraphModel

internal data class SavingsVisibleState(
    val savingsModel: SavingsGraphModel
) : h() {
    // Reported under the state's short name
    override fun toString(): String = "Visible(savingsModel=$savingsModel)"
}
