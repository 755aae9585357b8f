package com.brarilia.brarilia.turnbyturnnavigation

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** Moves the driver marker along a straight line from start to end as the animation runs. */
class MarkerAndIconAnimationListener(
    private val start: LatLng,
    private val end: LatLng,
    private val marker: Marker,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        marker.position = LatLng(
            start.latitude + (end.latitude - start.latitude) * fraction,
            start.longitude + (end.longitude - start.longitude) * fraction,
        )
    }
}

/**
 * Turns the driver marker from one bearing to another the short way round: from 350 to 10 degrees
 * it turns 20 degrees clockwise, not 340 back.
 */
class MarkerRotationAnimationListener(
    private val activity: TurnByTurnNavigationActivity,
    private val start: Float,
    private val end: Float,
    private val marker: Marker,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (activity.isFinishing) return
        val fraction = animator.animatedValue as Float
        val turn = ((end - start + 540f) % 360f) - 180f
        marker.rotation = (start + turn * fraction + 360f) % 360f
    }
}
