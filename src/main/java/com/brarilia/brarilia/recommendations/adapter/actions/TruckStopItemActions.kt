/*
 * Declares a truck stop row action that carries the clicked stop's UI model, so whoever receives
 * it knows which stop was chosen.
 */
package com.brarilia.brarilia.recommendations.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class TruckStopItemActions : Action<RecommendationsListItem.TruckStopItem> {
  class TruckStopClicked(val truckStop: TruckStopUIModel) : TruckStopItemActions()
}
