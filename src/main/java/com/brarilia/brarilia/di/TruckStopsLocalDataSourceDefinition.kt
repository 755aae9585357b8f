/*
 * Builds the truck stops local data source on the Couchbase database manager single, the same
 * instance handed to the geo services local source, so both work against one database.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.local.DefaultTruckStopsLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TruckStopsLocalDataSourceDefinition : (Scope, DefinitionParameters) -> TruckStopsLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TruckStopsLocalDataSource {
        return DefaultTruckStopsLocalDataSource(scope.get<CouchbaseDatabaseManager>(null, null))
    }

}
