/*
 * Declares the action a recommendations header row reports when its back button is pressed.
 */
package com.brarilia.brarilia.recommendations.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem

sealed class MainHeaderItemActions : Action<RecommendationsListItem.HeaderItem> {
  object BackOptionPressed : MainHeaderItemActions()
}
