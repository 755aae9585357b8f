/*
 * View state pairing a purchase lock entity with optional fleet info and a header visibility flag;
 * fleetInfo may be null, so readers must check it.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity

class PurchaseLockState(
    val cardPurchaseLockEntity: CreatePurchaseLockEntity,
    val fleetInfo: FleetInfoEntity?,
    val showHeader: Boolean
) : FleetViewState()
