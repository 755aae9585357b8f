/*
 * Shows two dots whose opacity pulses from 1 to 0.5 and back, with the second dot running half a
 * cycle behind the first. Both animators start during construction and are kept in a list.
 * Detaching from the window cancels them. On attach, only animators that are not already running
 * are started, so the first attach after construction does not restart them.
 */
package com.brarilia.brarilia.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DividerPairBinding
import kotlin.jvm.JvmOverloads

class TwoDotsLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    val binding = DividerPairBinding.inflate(LayoutInflater.from(context), this, true)

    private val animators = ArrayList<ObjectAnimator>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        val dot1 = binding.dot1
        val dot2 = binding.dot2

        // One cycle lasts 800 ms and repeats until the animator is cancelled.
        val animator1 = ObjectAnimator.ofFloat(dot1, "alpha", 1f, 0.5f, 1f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
        }

        val animator2 = ObjectAnimator.ofFloat(dot2, "alpha", 1f, 0.5f, 1f).apply {
            duration = 800
            // 400 ms is half of the 800 ms cycle, so the two dots are out of phase. The delay
            // applies on every start call, including a restart after re-attach.
            startDelay = 400 // Delay the second dot
            repeatCount = ObjectAnimator.INFINITE
        }

        // Start the animations
        animator1.start()
        animator2.start()
        animators.add(animator1)
        animators.add(animator2)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (animator in animators) {
            // isStarted is still true from the init start, so only animators cancelled on detach
            // are started again.
            if (!animator.isStarted) animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        for (animator in animators) {
            // Cancelling before super runs stops both animators from updating a view that is
            // leaving the window.
            animator.cancel()
        }
        super.onDetachedFromWindow()
    }
}
