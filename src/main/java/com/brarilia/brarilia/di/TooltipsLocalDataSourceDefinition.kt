/*
 * Koin definition function that builds a DefaultTooltipsLocalDataSource over the
 * CouchbaseDatabaseManager resolved from the scope. The definition parameters are unused.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.tooltips.datasource.local.DefaultTooltipsLocalDataSource
import com.brarilia.brarilia.data.tooltips.datasource.local.TooltipsLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TooltipsLocalDataSourceDefinition :
    (Scope, DefinitionParameters) -> TooltipsLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TooltipsLocalDataSource {
        // The manager must be registered before this definition runs. The lookup has no qualifier,
        // so any single matching binding is used.
        val databaseManager = scope.get<CouchbaseDatabaseManager>()
        return DefaultTooltipsLocalDataSource(databaseManager)
    }
}
