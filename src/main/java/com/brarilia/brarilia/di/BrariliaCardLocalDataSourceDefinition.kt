/*
 * Builds the Brarilia card local data source for Koin by wiring the default implementation to the
 * Couchbase database manager resolved from the calling scope.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardLocalDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.local.DefaultBrariliaCardLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BrariliaCardLocalDataSourceDefinition : (Scope, DefinitionParameters) -> BrariliaCardLocalDataSource {

    /**
     * Resolution fails when this runs unless the scope can supply a CouchbaseDatabaseManager.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): BrariliaCardLocalDataSource =
        DefaultBrariliaCardLocalDataSource(scope.get(CouchbaseDatabaseManager::class))
}
