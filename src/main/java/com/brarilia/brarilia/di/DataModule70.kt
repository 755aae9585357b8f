/*
 * Koin definition for the regions local data source, built on the CouchbaseDatabaseManager
 * resolved from the scope; DataModule73 combines it with the remote source in the regions
 * repository.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.regions.datasource.local.DefaultRegionsLocalDataSource
import com.brarilia.brarilia.data.regions.datasource.local.RegionsLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModule70: (Scope, DefinitionParameters) -> RegionsLocalDataSource {
    override fun invoke(scope: Scope, it: DefinitionParameters): RegionsLocalDataSource {
        val manager = scope.get<CouchbaseDatabaseManager>()
        return DefaultRegionsLocalDataSource(manager)
    }
}
