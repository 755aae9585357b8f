/*
 * Koin definition function that builds a DefaultReservationsRepository from an in-memory cache,
 * the local reservations source and the remote reservations source. Unlike the parameters
 * repository, both sources are resolved by type with no qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.reservations.datasource.local.ReservationsLocalDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsRemoteDataSource
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReservationsRepositoryDefinition :
    (Scope, DefinitionParameters) -> ReservationsRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReservationsRepository {
        // Each invoke constructs a new MemoryCache, so two repositories produced by separate calls
        // never share cached data. The constructor order is cache, local, remote.
        return DefaultReservationsRepository(
            MemoryCache(),
            scope.get<ReservationsLocalDataSource>(),
            scope.get<ReservationsRemoteDataSource>()
        )
    }
}
