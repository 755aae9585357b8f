/*
 * Applies each frame of the collapse height animation to an ExpandableDragView. It resizes the
 * container, then recomputes alpha, margins and tint from the animated height, in the same order
 * as the expand animation in onTouch.
 */
package com.brarilia.brarilia.turnbyturnnavigation.view

import android.animation.ValueAnimator

import com.brarilia.brarilia.databinding.ViewExpandableDragBinding

class HeightAnimatorListener(
    val targetHeight : Int,
    val binding: ViewExpandableDragBinding,
    val view: ExpandableDragView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        var animatedHeight = ExpandableDragView.defaultValue
        animatedHeight = animator.animatedValue as Int

        view.setContainerHeight(animatedHeight)
        view.updateAlphas(animatedHeight)
        view.updateMargins(animatedHeight)
        view.updateBackgroundColor(animatedHeight)

        // Reset the root's padding to the view's own once collapsed to the target height
        animatedHeight = animator.animatedValue as Int
        // Once a frame is at or below the target, the inner root's padding matches the outer
        // view's again, dropping the top padding added on expand. When the animation runs upward
        // toward the target, this holds from the first frame.
        if (animatedHeight <= targetHeight) {
            binding.expandableRoot.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom
            )
        }
    }
}
