/*
 * Adds an extension that hooks optional callbacks to a SlideToActView's slide-complete animation
 * start and end, and does nothing on reset animations.
 */
package com.brarilia.brarilia.checkout.extension

import com.ncorti.slidetoact.SlideToActView

fun SlideToActView.setActions(onSlideAnimationStarted: ((SlideToActView) -> Unit)? = null, onSlideAnimationEnded: ((SlideToActView) -> Unit)? = null) {
    // Each call assigns a fresh listener, so a later setActions call supersedes earlier callbacks;
    // null callbacks are skipped.
    onSlideToActAnimationEventListener = object : SlideToActView.OnSlideToActAnimationEventListener {
        override fun onSlideCompleteAnimationStarted(view: SlideToActView, threshold: Float) {
            onSlideAnimationStarted?.invoke(view)
        }

        override fun onSlideCompleteAnimationEnded(view: SlideToActView) {
            onSlideAnimationEnded?.invoke(view)
        }

        override fun onSlideResetAnimationEnded(view: SlideToActView) = Unit

        override fun onSlideResetAnimationStarted(view: SlideToActView) = Unit
    }
}
