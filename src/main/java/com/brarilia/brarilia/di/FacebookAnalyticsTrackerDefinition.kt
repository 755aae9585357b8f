/*
 * Gives Koin a definition that builds the analytics tracker from the scope's Android context and
 * does not read the definition parameters.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.analytics.facebook.FacebookAnalyticsTracker

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val FacebookAnalyticsTrackerDefinition: Scope.(
    parametersHolder: DefinitionParameters
) -> FacebookAnalyticsTracker = { FacebookAnalyticsTracker(context = androidContext()) }
