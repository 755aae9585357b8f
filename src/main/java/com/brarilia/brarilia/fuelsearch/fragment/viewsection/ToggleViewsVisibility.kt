/*
 * Shows or hides one of two reservation banners in both bindings of the fragment's binding holder.
 * Each time a banner is shown, it logs an analytics event with the current map mode name.
 * BannerFlowCollector calls it with every emitted value.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.analytics.ViewContactSupportSoftPrompt
import com.brarilia.brarilia.analytics.ViewRealTwoFaSoftPromptEvent
import com.brarilia.brarilia.analytics.mapModeDisplayName
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState

/**
 * Shows or hides a reservation banner: [kind] 0 is the contact-support banner,
 * any other value the two-factor banner.
 */
internal class ToggleViewsVisibility(
    private val fragment: FindFuelFragment,
    private val holder: DrawerSectionController,
    private val kind: Int,
) {
    suspend fun update(showBanner: Boolean) {
        with(fragment) {
            if (kind == 0) {
                // The event is logged before the views change, and every true value logs again,
                // even when the banner already shows.
                if (showBanner) {
                    analytics.log(
                        ViewContactSupportSoftPrompt(
                            (holder.a_3 as FindFuelFragment).currentMapMode().mapModeDisplayName()
                        )
                    )
                    // Each banner is set in both the r() and q() bindings (the weigh-station container); a null at any step
                    // skips just that binding.
                    bindingHolder?.r()?.contactSupportBanner?.root?.setVisible()
                    bindingHolder?.q()?.containerWeighStation?.contactSupportBanner?.root?.setVisible()
                } else {
                    bindingHolder?.r()?.contactSupportBanner?.root?.setGone()
                    bindingHolder?.q()?.containerWeighStation?.contactSupportBanner?.root?.setGone()
                }
            } else {
                val host = holder.a_3 as FindFuelFragment
                if (showBanner) {
                    // The flag is read only when a value arrives, so a later move into or out of
                    // route search does not change this banner until the flow emits again.
                    bindingHolder?.r()?.let {
                        // The flag is false only in route search.
                        it.twoFaBanner.root.setVisibilityFlag(
                            host.viewModel.viewState !is FindFuelFragmentViewState.RouteSearch
                        )
                    }
                    // The weigh-station copy is shown whatever the view state.
                    bindingHolder?.q()?.let { it.containerWeighStation.twoFaBanner.root.setVisible() }
                    analytics.log(
                        ViewRealTwoFaSoftPromptEvent(
                            host.currentMapMode().mapModeDisplayName()
                        )
                    )
                } else {
                    // Hiding ignores the view state. Unlike the contact-support branch, only r()
                    // and q() are checked for null here, and their banner fields are then read
                    // directly.
                    bindingHolder?.r()?.let { it.twoFaBanner.root.setGone() }
                    bindingHolder?.q()?.let { it.containerWeighStation.twoFaBanner.root.setGone() }
                }
            }
        }
    }
}
