/*
 * Ties a view's visibility to an alpha animation started by showWithFade or fadeOutAndGone; for
 * any mode other than 0 or 1, only the adapter's default callbacks run.
 */
package com.brarilia.brarilia.extensions.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Mode 0 hides the view once the animation ends, mode 1 shows it as the animation starts
 */
class VisibilityAnimatorListener(private val mode: Int, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when(mode) {
            0 -> {
                super.onAnimationEnd(animation)
                view.setGone()
                // Alpha is reset to 1 after hiding so the view is opaque if later made visible
                // without a fade.
                view.alpha = 1f
            }
            else -> super.onAnimationEnd(animation)
        }
    }
    override fun onAnimationStart(animation: Animator) {
        when(mode) {
            1 -> {
                super.onAnimationStart(animation)
                view.setVisible()
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
