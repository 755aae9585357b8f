/*
 * Tells Koin how to build NetworkConnectivityChecker, which needs the Android context, so
 * androidContext must be configured before this definition runs.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.common.network.NetworkConnectivityChecker

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object NetworkConnectivityCheckerDefinition {
    val definition: Definition<NetworkConnectivityChecker>
        get() = {
            NetworkConnectivityChecker(androidContext())
        }
}
