/*
 * Koin definition function that builds a DefaultReservationsLocalDataSource over the
 * CouchbaseDatabaseManager resolved from the scope. The definition parameters are unused.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.reservations.datasource.local.DefaultReservationsLocalDataSource
import com.brarilia.brarilia.data.reservations.datasource.local.ReservationsLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReservationsLocalDataSourceDefinition :
    (Scope, DefinitionParameters) -> ReservationsLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReservationsLocalDataSource {
        // This is the same unqualified lookup used by the parameters and tooltips local sources,
        // so all three get whatever single manager binding the scope resolves.
        val databaseManager = scope.get<CouchbaseDatabaseManager>()
        return DefaultReservationsLocalDataSource(databaseManager)
    }
}
