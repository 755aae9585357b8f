/*
 * Shows a plain text tooltip above the time saver tab of the bottom drawer when the view model
 * reports the tooltip as enabled and the fragment is resumed. After building the balloon and
 * binding its got-it button to analytics, it shows the balloon and logs a TooltipEvent with the
 * resolved description. It then saves the seen state through SeenTimestampSaver on a background
 * coroutine. The enabled and resumed checks run before the 300 ms wait, so they read the state
 * from before the pause.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TimeSaverRoute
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

class TimeSaverTooltipAction(private val fragment: FindFuelFragment) {

    suspend fun show() {
        if (fragment.viewModel.isTimeSaverTooltipEnabled() && fragment.isResumed) {
            delay(300L)
            // A null activity or time saver tab skips showing, tracking and saving alike.
            fragment.activity?.let { ctx ->
                fragment.bottomDrawerSection?.timeSaverTab?.let { timeSaverTab ->
                    val description = R.string.description_time_saver_route_tooltip

                    // Balloon
                    val buttonsTooltip = ctx.createBalloon(R.layout.view_simple_message_tooltip, ctx)
                    // The tooltip layout must contain text_tt_description, or the !! throws a
                    // NullPointerException.
                    buttonsTooltip.getContentView().findViewById<AppCompatTextView>(R.id.text_tt_description)!!
                            .setText(description)
                    buttonsTooltip.bindGotItButton(fragment.analytics, TimeSaverRoute.INSTANCE, Text.INSTANCE, description)
                    buttonsTooltip.showAlignTop(
                        anchor = timeSaverTab,
                        xOff = 0,
                        yOff = 0
                    )
                    fragment.analytics.track(
                        TooltipEvent(TimeSaverRoute.INSTANCE, Text.INSTANCE, fragment.getString(description))
                    )

                    // Save seen config
                    // Runs on the IO dispatcher so saving the seen flag does not block the main
                    // thread.
                    GlobalScope.launch(Dispatchers.IO, block = SeenTimestampSaver(fragment.viewModel, 4))
                }
            }
        }
    }
}
