/*
 * Creates a GetGuestUserUseCase for Koin from a single SessionRepository, looked up by interface
 * type plus the DefaultSessionRepository qualifier; nothing from the DefinitionParameters is used.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.GetGuestUserUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetGuestUserUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetGuestUserUseCase> {
    /**
     * Resolution fails if the session repository was registered without this TypeQualifier, even
     * when an unqualified SessionRepository exists.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetGuestUserUseCase {
        return GetGuestUserUseCase(
            scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class),
            ),
        )
    }
}
