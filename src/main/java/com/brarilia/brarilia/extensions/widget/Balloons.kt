/*
 * Builds tooltip balloons with one shared look and wires their buttons. createBalloon sets the
 * common style: a rounded overlay, an arrow aligned to the anchor, and a tie to the given
 * lifecycle owner. createLearnVideoBalloon builds on it with the video layout and fills in the
 * title and description. bindGotItButton and bindVideoClicks are then called on the built Balloon
 * to attach listeners to views of that layout, so the balloon must be created first.
 */
package com.brarilia.brarilia.extensions.widget

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.ActionClickListener
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import unnamed.DelegatingLambda

/**
 * Touches outside the balloon and clicks on its overlay do not dismiss it, so it stays up until
 * something dismisses it.
 */
fun Context.createBalloon(balloonLayout: Int, owner: LifecycleOwner?) =
    Balloon.Builder(this)
        .setLayout(balloonLayout)
        .setBackgroundColorResource(R.color.colors_background_default_primary)
        .setCornerRadiusResource(R.dimen.radius_l)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowSizeResource(R.dimen.DP_28)
        .setArrowTopPaddingResource(R.dimen.spacing_s)
        .setBalloonAnimation(BalloonAnimation.ELASTIC)
        .setIsVisibleOverlay(true)
        .setOverlayColorResource(R.color.colors_overlay_default_primary)
        .setOverlayShape(BalloonOverlayRoundRect(R.dimen.radius_m, R.dimen.radius_m))
        .setOverlayPaddingResource(R.dimen.spacing_3_xs)
        .setDismissWhenTouchOutside(false)
        .setDismissWhenOverlayClicked(false)
        .setLifecycleOwner(owner)
        .build()

fun Context.createLearnVideoBalloon(
    owner: LifecycleOwner?,
    balloonTitle: Int,
    balloonDescription: Int,
) = createBalloon(R.layout.view_learn_about_brarilia_video, owner).apply {
    // The !! calls require the layout to contain text_title, text_tt_description and
    // button_play_video; a missing id throws NullPointerException.
    getContentView().findViewById<AppCompatTextView>(R.id.text_title)!!.setText(balloonTitle)
    getContentView().findViewById<AppCompatTextView>(R.id.text_tt_description)!!
        .setText(balloonDescription)
    // This is the same play button that bindVideoClicks later gives a click listener.
    getContentView().findViewById<View>(R.id.button_play_video)!!.asVisible()
}

fun Balloon.bindGotItButton(
    analyticsManager: AnalyticsManager,
    screen: AnalyticsErrorEvent,
    type: AnalyticsErrorEvent,
    buttonText: Int,
) {
    // The label is resolved once and given to both listeners, so a got-it click and an outside
    // touch are reported with the same screen, type and title. The outside-touch listener runs
    // even though outside touches do not dismiss the balloon.
    val buttonTitle = getContentView().context.getString(buttonText)
    getContentView().findViewById<Button>(R.id.button_got_it)!!
        .setOnClickListener(
            ActionClickListener(
                analyticsManager,
                screen,
                type,
                buttonTitle,
                this
            )
        )
    setOnBalloonOutsideTouchListener(
        DelegatingLambda(
            analyticsManager,
            screen,
            type,
            buttonTitle
        )
    )
}

fun Balloon.bindVideoClicks(listener: () -> Unit) {
    getContentView().findViewById<AppCompatImageView>(R.id.image_video)!!
        .setOnClickListener(VideoClickListener(0, listener))
    getContentView().findViewById<Button>(R.id.button_play_video)!!
        .setOnClickListener(VideoClickListener(1, listener))
}
