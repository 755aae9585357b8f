package com.brarilia.brarilia.checkout.fragment

import android.content.ComponentCallbacks
import com.brarilia.brarilia.analytics.AnalyticsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves AnalyticsManager from Koin (its root scope) each time it is invoked, passing the stored
 * qualifier and parameters every time.
 */
class AnalyticsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsManager {
    override fun invoke(): AnalyticsManager =
        callbacks.getKoin().get(
            clazz = AnalyticsManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
