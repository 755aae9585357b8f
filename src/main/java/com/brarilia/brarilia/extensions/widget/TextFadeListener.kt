/*
 * When the fade-out it listens to ends, sets the new text and starts the given fade-in animator,
 * finishing a crossfade.
 */
package com.brarilia.brarilia.extensions.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import androidx.appcompat.widget.AppCompatTextView

class TextFadeListener(
    private val textView: AppCompatTextView,
    private val text: String?,
    private val fadeInAnimator: ObjectAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The text changes only once the view is fully transparent.
        textView.text = text
        fadeInAnimator.start()
    }
}
