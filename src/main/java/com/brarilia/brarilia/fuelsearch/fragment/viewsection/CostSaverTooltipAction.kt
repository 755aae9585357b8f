/*
 * Shows a plain text tooltip above the cost saver tab of the fragment's bottom drawer, but only
 * when the view model reports the tooltip as enabled and the fragment is resumed. It builds the
 * balloon, wires its got-it button to analytics, shows it and logs a TooltipEvent. It then records
 * the tooltip as seen through SeenTimestampSaver on a background coroutine. show() suspends, so it
 * must be called from a coroutine, and the 300 ms wait comes before the checks, so they read the
 * state after the pause.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.CostSaverRoute
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.analytics.Text
import com.brarilia.brarilia.extensions.widget.bindGotItButton
import com.brarilia.brarilia.extensions.widget.createBalloon
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.SeenTimestampSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CostSaverTooltipAction(private val fragment: FindFuelFragment) {

    suspend fun show() {
        delay(300L)
        // If either check fails, or the activity or the cost saver tab is null below, nothing is
        // shown, tracked or saved.
        if (fragment.viewModel.isCostSaverTooltipEnabled() && fragment.isResumed) {
            fragment.activity?.let { ctx ->
                fragment.bottomDrawerSection?.costSaverTab?.let { costSaverTab ->
                    val description = R.string.description_cost_saver_route_tooltip

                    // Balloon
                    val buttonsTooltip = ctx.createBalloon(R.layout.view_simple_message_tooltip, ctx)
                    // The tooltip layout must contain text_tt_description, or the !! throws a
                    // NullPointerException.
                    buttonsTooltip.getContentView().findViewById<AppCompatTextView>(R.id.text_tt_description)!!
                            .setText(description)
                    buttonsTooltip.bindGotItButton(fragment.analytics, CostSaverRoute.costSaverRoute, Text.INSTANCE, description)
                    buttonsTooltip.showAlignTop(
                        anchor = costSaverTab,
                        xOff = -150,
                        yOff = 0
                    )
                    fragment.analytics.track(
                        TooltipEvent(CostSaverRoute.costSaverRoute, Text.INSTANCE, fragment.getString(description))
                    )

                    // Save seen config
                    // Runs on the IO dispatcher so saving the seen flag does not block the main
                    // thread.
                    GlobalScope.launch(Dispatchers.IO, block = SeenTimestampSaver(fragment.viewModel, 1))
                }
            }
        }
    }
}
