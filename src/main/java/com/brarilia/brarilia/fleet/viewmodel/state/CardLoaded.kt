/*
 * Refresh state carrying a loaded card; as a plain class it compares by reference.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

import com.brarilia.brarilia.domain.card.entity.CardEntity

class CardLoaded(val model: CardEntity) : FleetRefreshState()
