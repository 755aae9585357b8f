package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopBrariliaPayTooltipsStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Shares the DefaultSessionRepository qualifier with
 * GetTruckStopBrariliaPayTooltipsStateDefinition. Changing it in only one of them makes the two
 * resolve different definitions.
 */
internal val UpdateTruckStopBrariliaPayTooltipsStateDefinition: (Scope, DefinitionParameters) -> ComplexUseCase<Boolean, Boolean> = { scope, _ ->
    UpdateTruckStopBrariliaPayTooltipsStateUseCase(
        scope.get<SessionRepository>(named<DefaultSessionRepository>())
    )
}
