/*
 * Builds the use case that takes a Long and reports a Boolean. It resolves the same four
 * collaborators, under the same qualifiers, as GetAllSynchronizedStopsDefinition.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SynchronizeTruckStopsUseCase
import com.brarilia.brarilia.platform.DefaultAppInfoStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Only the session and app-info stores carry qualifiers; the truck-stop and geo-services
 * repositories resolve by type. The collaborators are fetched in one order but passed positionally
 * as truck stops, session, geo-services, then app info.
 */
internal val SynchronizeTruckStopsDefinition: (Scope, DefinitionParameters) -> ComplexUseCase<Long, Boolean> = { scope, _ ->
    val truckStopsRepository = scope.get<TruckStopsRepository>()
    val sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>())
    val appInfoStore = scope.get<AppInfoStore>(named<DefaultAppInfoStore>())
    val geoServicesRepository = scope.get<GeoServicesRepository>()
    SynchronizeTruckStopsUseCase(
        truckStopsRepository,
        sessionRepository,
        geoServicesRepository,
        appInfoStore
    )
}
