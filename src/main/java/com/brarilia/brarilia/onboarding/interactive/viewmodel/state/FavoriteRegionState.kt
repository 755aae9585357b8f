/*
 * The outcome of loading the favourite region: Found carries its UI model, while NotFound carries
 * nothing.
 */
package com.brarilia.brarilia.onboarding.interactive.viewmodel.state

import com.brarilia.brarilia.onboarding.model.RegionUIModel

sealed class FavoriteRegionState {
    class Found(val regionInfoModel: RegionUIModel): FavoriteRegionState()
    object NotFound: FavoriteRegionState()
}
