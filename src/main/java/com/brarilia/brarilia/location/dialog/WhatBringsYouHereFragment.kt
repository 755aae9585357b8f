/*
 * Hosts a Compose screen asking what kind of driver the user is. Driver-type choices and the
 * not-now action are forwarded to listener, and both are dropped when no listener is set.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.j1
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.WhatBringsYouHereViewedEvent
import com.brarilia.brarilia.onboarding.pages.fragment.OnBoardingBaseFragment
import org.koin.android.ext.android.inject

class WhatBringsYouHereFragment : OnBoardingBaseFragment() {

    // region listener

    var listener: WhatBringsYouHereListener? = null
    private val analyticsTracker: Lazy<AnalyticsTracker> = inject()

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view event is tracked each time a view is created, so recreating the view tracks it
        // again.
        analyticsTracker.value.track(WhatBringsYouHereViewedEvent)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(j1.a_3)
            setContent {
                WhatBringsYouHereScreen {
                    WhatBringsYouHereContent(
                        onDriverTypeSelected = ::onDriverTypeSelected,
                        onNotNowClick = ::onNotNowClick,
                        scrollState = rememberScrollState()
                    )
                }
            }
        }
    }

    private fun onDriverTypeSelected(type: DriverType) {
        listener?.onDriverTypeSelected(type)
    }

    private fun onNotNowClick() {
        listener?.onNotNowClick()
    }
}
