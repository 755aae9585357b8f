/*
 * Builds the use case that saves the initial driver type, giving it the session repository
 * resolved from the Koin scope under the default session class qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.SaveInitialDriverTypeUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveInitialDriverTypeUseCaseFactory
    : Function2<Scope, DefinitionParameters, SaveInitialDriverTypeUseCase> {
    // Each call constructs a new use case; Koin throws if the qualified session repository is not
    // defined.
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveInitialDriverTypeUseCase = SaveInitialDriverTypeUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
    )
}
