/*
 * Koin definition function that wraps the ReservationsApi resolved from the scope in a
 * DefaultReservationsRemoteDataSource. The definition parameters are unused.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.datasource.remote.DefaultReservationsRemoteDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsApi
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReservationsRemoteDataSourceDefinition :
    (Scope, DefinitionParameters) -> ReservationsRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReservationsRemoteDataSource {
        // Resolved by type alone, so only one ReservationsApi binding may be visible to this
        // scope.
        val api = scope.get<ReservationsApi>()
        return DefaultReservationsRemoteDataSource(api)
    }
}
