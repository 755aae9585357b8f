/*
 * Builds the use case that takes a Double and reports a Boolean, backed only by the session
 * repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.UpdateUserCreditsUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The session repository is looked up under the DefaultSessionRepository qualifier, like the other
 * session-backed definitions in this package. Lookup parameters are ignored.
 */
internal val UpdateUserCreditsDefinition: (Scope, DefinitionParameters) -> ComplexUseCase<Double, Boolean> = { scope, _ ->
    UpdateUserCreditsUseCase(
        scope.get<SessionRepository>(named<DefaultSessionRepository>())
    )
}
