/*
 * Shows or hides one banner in the details layout from a single visibility value: variant 0 is the
 * contact support banner and any other value is the two-factor banner. Each true value also tracks
 * a soft prompt view event with the "truck stop details" source.
 */
package com.brarilia.brarilia.truckstop

import com.brarilia.brarilia.analytics.ViewContactSupportSoftPrompt
import com.brarilia.brarilia.analytics.ViewRealTwoFaSoftPromptEvent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible

// variant 0 drives the contact support banner, any other value the two-factor banner
class TruckStopBannerVisibilityCollector(
    private val activity: TruckStopDetailsActivity,
    private val variant: Int,
) {
    
    suspend fun collect(visible: Boolean) {
        when (variant) {
            0 -> if (visible) {
                // Nothing checks whether the banner is already shown, so every true value tracks
                // another view event.
                activity.analyticsManager.track(ViewContactSupportSoftPrompt("truck stop details"))
                activity.binding.layoutDetails.layoutContactSupportBanner.root.setVisible()
            } else {
                activity.binding.layoutDetails.layoutContactSupportBanner.root.setGone()
            }
            else -> if (visible) {
                activity.binding.layoutDetails.layoutTwoFaBanner.root.setVisible()
                activity.analyticsManager.track(ViewRealTwoFaSoftPromptEvent("truck stop details"))
            } else {
                activity.binding.layoutDetails.layoutTwoFaBanner.root.setGone()
            }
        }
    }
}
