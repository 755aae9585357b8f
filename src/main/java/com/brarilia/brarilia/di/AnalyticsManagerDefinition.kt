/*
 * Builds the analytics manager that Koin hands out, wrapping five user analytics trackers in a
 * fixed list. Only the Facebook tracker is created on each call, with the Android context taken
 * from the scope. The other four are object instances, so every manager built here shares them.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.UserAnalyticsTracker
import com.brarilia.brarilia.analytics.adjust.AdjustAnalyticsTracker
import com.brarilia.brarilia.analytics.amplitude.AmplitudeAnalyticsTracker
import com.brarilia.brarilia.analytics.facebook.FacebookAnalyticsTracker
import com.brarilia.brarilia.analytics.intercom.IntercomAnalyticsTracker
import com.brarilia.brarilia.analytics.uxcam.UXCamAnalyticsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsManagerDefinition : Function2<Scope, DefinitionParameters, AnalyticsManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsManager =
            AnalyticsManager(listOf<UserAnalyticsTracker>(
                    AdjustAnalyticsTracker,
                    FacebookAnalyticsTracker(scope.androidContext()),
                    AmplitudeAnalyticsTracker,
                    IntercomAnalyticsTracker,
                    UXCamAnalyticsTracker
            ))
}
