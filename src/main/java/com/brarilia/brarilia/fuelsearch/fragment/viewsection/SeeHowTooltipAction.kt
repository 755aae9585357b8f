/*
 * Shows a tooltip with a title, a description and a video link above the first child of the
 * fragment's container view. It appears after the default delay, only when the view model reports
 * the feature as enabled and the fragment is resumed, and not while the hint layout is visible.
 * Once it is shown, the got-it button and video clicks are bound and a TooltipEvent is tracked
 * with the resolved description. The seen flag is then saved on the IO dispatcher.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.compose.animation.core.q0
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.MapEvent
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.analytics.VideoAndText
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.extensions.widget.bindGotItButton
import com.brarilia.brarilia.extensions.widget.bindVideoClicks
import com.brarilia.brarilia.extensions.widget.createLearnVideoBalloon
import com.brarilia.brarilia.extensions.widget.isVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SeeHowTooltipAction(
    private val fragment: FindFuelFragment,
    private val tooltipHelper: FuelSearchSectionController
) {

    suspend fun show() {
        delay(TimeDurations.DEFAULT_DELAY_MILLIS)
        if (fragment.viewModel.isHowBrariliaWorksEnabled() && fragment.isResumed) {
            // Returns before building anything when the hint layout is visible; if any link in
            // this chain is null, the comparison is false and the tooltip can still show.
            if ((fragment.fragmentHolder?.a_3 as FindFuelFragment?)?.bindingHolder?.r()?.hintLayout?.root?.isVisible() == true) return
            // If the container has no child, getChildAt(0) returns null and nothing is shown,
            // tracked or saved.
            fragment.activity?.let { ctx ->
                (fragment.fragmentHolder?.a_3 as FindFuelFragment?)?.bindingHolder?.r()?.container?.getChildAt(0)?.let { seeHowBrariliaWorksView ->
                    val title = R.string.title_see_how_brarilia_works
                    val description = R.string.description_see_more_about_truck_stop
                    // Resolved once and reused by the video click handler and the TooltipEvent.
                    val descriptionText = fragment.getString(description)

                    // Balloon
                    val buttonsTooltip = createLearnVideoBalloon(
                        context = ctx,
                        lifecycleOwner = ctx,
                        title = title,
                        description = description
                    )
                    buttonsTooltip.bindGotItButton(fragment.analytics, MapEvent, VideoAndText, description)
                    buttonsTooltip.bindVideoClicks(q0(3, fragment, descriptionText, tooltipHelper, buttonsTooltip))
                    buttonsTooltip.showAlignTop(
                        anchor = seeHowBrariliaWorksView,
                        xOff = 0,
                        yOff = 0
                    )
                    fragment.analytics.track(
                        TooltipEvent(MapEvent, VideoAndText, descriptionText)
                    )

                    // Save seen config
                    GlobalScope.launch(Dispatchers.IO) {
                        // GlobalScope runs this save apart from the fragment's lifecycle, so
                        // leaving the screen does not cancel it.
                        fragment.viewModel.saveHowBrariliaWorksSeen()
                    }
                }
            }
        }
    }
}
