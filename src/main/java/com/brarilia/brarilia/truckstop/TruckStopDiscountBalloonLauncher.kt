package com.brarilia.brarilia.truckstop

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TruckStopDetails2
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.analytics.VideoAndText
import com.brarilia.brarilia.analytics.VideoPlayChannel
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.extensions.widget.bindGotItButton
import com.brarilia.brarilia.extensions.widget.bindVideoClicks
import com.brarilia.brarilia.extensions.widget.createLearnVideoBalloon
import com.brarilia.brarilia.common.utils.DateUtils
import com.skydoves.balloon.Balloon
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TruckStopDiscountBalloonLauncher(private val activity: TruckStopDetailsActivity) {
    
    suspend fun launch() {
        val viewModel = activity.truckStopViewModel
        // When this is false, nothing is shown, tracked or launched.
        if (viewModel.shouldShowHowFuelCodesWork()) {
            val titleVideoBalloon = R.string.title_learn_how_fuel_codes_work
            val descriptionVideoBalloon = R.string.description_lock_in_discount
            
            // Resolved once and shared by the video click handler and the tooltip event, so both
            // carry the same text.
            val message = activity.getString(descriptionVideoBalloon)
            val balloon: Balloon = activity.createLearnVideoBalloon(activity, titleVideoBalloon, descriptionVideoBalloon)
            
            balloon.bindGotItButton(activity.analyticsManager, TruckStopDetails2.INSTANCE, VideoAndText.INSTANCE, descriptionVideoBalloon)
            // The video opens in the web screen; the tooltip is dismissed after it starts, so it is
            // not left over it on return.
            balloon.bindVideoClicks {
                activity.analyticsManager.track(TooltipEvent(TruckStopDetails2.INSTANCE, VideoAndText.INSTANCE, message, VideoPlayChannel.PLAY_VIDEO))
                activity.startActivity(CustomWebActivity.createIntent(activity, activity.getString(R.string.video_how_brarilia_works_url)))
                balloon.dismiss()
            }
            balloon.showAlignTop(activity.binding.sectionBottomCheckout)
            // The dismiss listener is attached only after the balloon is shown.
            activity.setOnBalloonDismissListener(ActionDispatcher(10, balloon, activity))
            // Logged once per display, right after showing.
            activity.analyticsManager.track(TooltipEvent(TruckStopDetails2.INSTANCE, VideoAndText.INSTANCE, message))
            // GlobalScope is tied to neither the activity nor the view model, so this IO work
            // keeps running after either is gone.
            // The tooltip's last-seen time is saved, so it is not shown again within the hour.
            GlobalScope.launch(Dispatchers.IO) {
                DateUtils.format(Date(), DateUtils.getISOPattern())?.let {
                    viewModel.dependencies.updateHowFuelCodesWorkLastSeenUseCase.getResult(it)
                }
            }
        }
    }
}
