/*
 * Models the region-selection screen as exactly one of four states: loading, an empty selection,
 * loaded region items, or a failure message.
 */
package com.brarilia.brarilia.onboarding.regions.viewmodel.state

import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionDetailItem

sealed class RegionsSelectionState {
	object Loading : RegionsSelectionState()
	object EmptySelection : RegionsSelectionState()
	class Success(val regions: List<RegionDetailItem>) : RegionsSelectionState()
	class Failure(val message: String) : RegionsSelectionState()
}
