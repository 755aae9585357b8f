/*
 * Koin definition function that builds a DefaultParametersLocalDataSource on the shared
 * CouchbaseDatabaseManager. It resolves that manager from the scope on each call and ignores the
 * definition parameters.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.parameters.datasource.local.DefaultParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.local.ParametersLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParametersLocalDataSourceDefinition :
    (Scope, DefinitionParameters) -> ParametersLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParametersLocalDataSource {
        // Unqualified lookup. It needs exactly one CouchbaseDatabaseManager binding reachable from
        // this scope, or Koin throws when the definition runs.
        val databaseManager = scope.get<CouchbaseDatabaseManager>()
        return DefaultParametersLocalDataSource(databaseManager)
    }
}
