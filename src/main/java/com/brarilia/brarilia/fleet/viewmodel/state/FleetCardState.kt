/*
 * View state pairing a card with optional fleet info and a header flag; fleetInfo may be null, so
 * readers must handle its absence.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity

class FleetCardState(
    val cardEntity: CardEntity,
    val fleetInfo: FleetInfoEntity?,
    val shouldShowHeader: Boolean
) : FleetViewState()
