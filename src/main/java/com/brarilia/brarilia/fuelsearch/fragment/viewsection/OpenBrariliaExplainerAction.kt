/*
 * Builds a tap handler for the map's explainer card that logs the tap as coming from the map, then
 * opens the in-app web view on the overview page with its back option off.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.core.os.bundleOf
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.web.CustomWebActivity

/**
 * Calling this only builds the lambda; the event is logged and the web view is opened each time
 * the lambda runs, in that order.
 */
fun FindFuelFragment.openBrariliaExplainerAction(mapViewSection: MapViewSection): () -> Unit =
    {
        // Log that the user tapped the Brarilia explainer action card.
        analyticsManager.registerEvent(
            AnalyticEvent.TapBrariliaExplainer(AnalyticEvent.TapBrariliaExplainer.From.Map)
        )

        // Handle pushing the Brarilia Explainer web view.
        startActivity(
            CustomWebActivity::class.java,
            bundleOf(
                "page" to getString(R.string.overview_url),
                "allow-back-option" to false
            )
        )
    }
