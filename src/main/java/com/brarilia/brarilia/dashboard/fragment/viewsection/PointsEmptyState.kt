package com.brarilia.brarilia.dashboard.fragment.viewsection

/**
 * The points card's hidden state: no rewards program balance to show.
 */
object PointsEmptyState : com.bumptech.glide.d() {
    override fun toString(): String = "Hidden"
}
