package com.brarilia.brarilia.turnbyturnnavigation.fragment

import com.brarilia.brarilia.databinding.FragmentLikeDislikeBinding
import com.brarilia.brarilia.turnbyturnnavigation.FavoriteChoice

/**
 * Simple action for like / dislike click listeners.
 *
 * @param fragment The parent bottom sheet fragment.
 * @param binding The fragment view binding to help with button presses.
 * @param mode When not 0, this is a dislike click.
 */
class LikeDislikeAction(
    private val fragment: BottomSheetDestinationReachedFragment,
    private val binding: FragmentLikeDislikeBinding,
    private val mode: Int
) : () -> Unit {


    override operator fun invoke() {
        // Any non-zero mode is treated as dislike.
        when (mode) {
            0 -> {
                fragment.routeOpinion = FavoriteChoice.LIKED
                // Both buttons are set explicitly, so exactly one stays checked whichever was
                // checked before.
                binding.btnLike.isChecked = true
                binding.btnDislike.isChecked = false
            }
            else -> {
                fragment.routeOpinion = FavoriteChoice.DISLIKED
                binding.btnDislike.isChecked = true
                binding.btnLike.isChecked = false
            }
        }
    }

}
