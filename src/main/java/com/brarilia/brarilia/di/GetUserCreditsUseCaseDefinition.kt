/*
 * Creates a GetUserCreditsUseCase for Koin over the SessionRepository bound under the
 * DefaultSessionRepository type qualifier; the DefinitionParameters argument is accepted only to
 * match the definition signature.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetUserCreditsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetUserCreditsUseCase> {
    /**
     * Changing which implementation is injected means changing the qualifier here and in the
     * repository's registration together.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserCreditsUseCase {
        return GetUserCreditsUseCase(
            scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class),
            ),
        )
    }
}
