/*
 * Region picker rows: one header singleton, then choices that each carry a selection flag mutated
 * in place.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.model

import com.brarilia.brarilia.domain.regions.entity.RegionEntity

sealed class RegionChoiceItem {
    object Header : RegionChoiceItem()

    class Choice(
        val region: RegionEntity,
        var isSelected: Boolean = false
    ) : RegionChoiceItem()
}
