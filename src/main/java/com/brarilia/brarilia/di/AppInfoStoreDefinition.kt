/*
 * Builds the app info store for Koin by handing the Android context held by the resolving scope to
 * the default implementation.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.platform.DefaultAppInfoStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppInfoStoreDefinition : (Scope, DefinitionParameters) -> AppInfoStore {

    override fun invoke(scope: Scope, params: DefinitionParameters): AppInfoStore {
        // Needs an Android context registered with Koin before this definition is resolved.
        val context = scope.androidContext()
        return DefaultAppInfoStore(context)
    }
}
