package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetTruckStopBrariliaPayTooltipsStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Looks up the session repository under the same qualifier as
 * UpdateTruckStopBrariliaPayTooltipsStateDefinition, so both resolve to the same definition.
 */
internal val GetTruckStopBrariliaPayTooltipsStateDefinition: (Scope, DefinitionParameters) -> SimpleUseCase<Boolean> = { scope, _ ->
    GetTruckStopBrariliaPayTooltipsStateUseCase(
        scope.get<SessionRepository>(named<DefaultSessionRepository>())
    )
}
