/*
 * Koin factory function that builds a new GetDefaultMapStyleUseCase on every invoke, wrapping the
 * session repository bound under the DefaultSessionRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetDefaultMapStyleUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetDefaultMapStyleUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDefaultMapStyleUseCase {
        // The parameters argument is ignored because the use case needs only the qualified
        // SessionRepository. If that binding is missing, this lookup throws.
        return GetDefaultMapStyleUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
