/*
 * Tells DiffUtil how the recommendations list changed by comparing old and new items by equality
 * at the positions it asks about.
 */
package com.brarilia.brarilia.recommendations.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem

internal class RecommendationsDiffCallback(
    private val oldList: List<RecommendationsListItem>,
    private val newList: List<RecommendationsListItem>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = oldList.size

  override fun getNewListSize(): Int = newList.size

  /**
   * Identity and contents use the same equals check, so any changed field makes DiffUtil report
   * the row as removed and inserted rather than updated in place.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }
}
