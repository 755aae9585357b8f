/*
 * Builds the use case that turns SyncStopsParams into a StopsUpdateEntity by pulling four
 * collaborators out of the Koin scope it is handed. Any definition parameters passed at lookup are
 * ignored, so callers cannot influence the instance built.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.entity.StopsUpdateEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetAllSynchronizedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams
import com.brarilia.brarilia.platform.DefaultAppInfoStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The session and app-info stores are resolved under qualifiers named after their default classes,
 * while the truck-stop and geo-services repositories resolve by type alone. Fetch order differs
 * from argument order: geo-services is passed third and app info fourth.
 */
internal val GetAllSynchronizedStopsDefinition: (Scope, DefinitionParameters) -> ComplexUseCase<SyncStopsParams, StopsUpdateEntity> = { scope, _ ->
    val truckStopsRepository = scope.get<TruckStopsRepository>()
    val sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>())
    val appInfoStore = scope.get<AppInfoStore>(named<DefaultAppInfoStore>())
    val geoServicesRepository = scope.get<GeoServicesRepository>()
    GetAllSynchronizedStopsUseCase(
        truckStopsRepository,
        sessionRepository,
        geoServicesRepository,
        appInfoStore
    )
}
