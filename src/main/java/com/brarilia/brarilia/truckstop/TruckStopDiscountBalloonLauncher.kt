package com.brarilia.brarilia.truckstop

import androidx.compose.foundation.gestures.h
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TruckStopDetails2
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.analytics.VideoAndText
import com.brarilia.brarilia.referral.viewmodel.CoroutineSwitchLambda
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.extensions.widget.bindGotItButton
import com.brarilia.brarilia.extensions.widget.bindVideoClicks
import com.brarilia.brarilia.extensions.widget.createLearnVideoBalloon
import com.skydoves.balloon.Balloon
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
            val balloon: Balloon = createLearnVideoBalloon(activity, activity, titleVideoBalloon, descriptionVideoBalloon)
            
            bindGotItButton(balloon, activity.analyticsManager, TruckStopDetails2, VideoAndText, descriptionVideoBalloon)
            bindVideoClicks(balloon, h(activity, message, balloon, 26))
            balloon.showAlignTop(activity.binding.sectionBottomCheckout)
            // The dismiss listener is attached only after the balloon is shown.
            activity.setOnBalloonDismissListener(ActionDispatcher(10, balloon, activity))
            // Logged once per display, right after showing.
            activity.analyticsManager.track(TooltipEvent(TruckStopDetails2, VideoAndText, message))
            // GlobalScope is tied to neither the activity nor the view model, so this IO work
            // keeps running after either is gone.
            GlobalScope.launch(Dispatchers.IO) {
                val switchLambda = CoroutineSwitchLambda(viewModel, 20)
                switchLambda.invoke()
            }
        }
    }
}
