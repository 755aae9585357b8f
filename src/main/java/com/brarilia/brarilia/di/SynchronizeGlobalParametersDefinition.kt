/*
 * Builds the global-parameter synchronisation use case, a SimpleUseCase<Boolean>, from two
 * qualified repositories: the session repository under the DefaultSessionRepository qualifier and
 * the parameters repository under the DefaultParametersRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SynchronizeGlobalParametersDefinition :
    Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {
    /**
     * Kotlin evaluates arguments left to right, so the session repository is resolved first, and
     * its missing binding is the one reported when both bindings are absent.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SynchronizeGlobalParametersUseCase(
        scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
    )
}
