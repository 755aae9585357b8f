/*
 * Supplies Koin with a GetInitialDriverTypeUseCase wired to the SessionRepository bound under the
 * DefaultSessionRepository type qualifier, leaving the DefinitionParameters unused.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetInitialDriverTypeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetInitialDriverTypeUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetInitialDriverTypeUseCase> {
    /**
     * The lookup happens on each call in the scope handed in by Koin, so the use case shares
     * whatever repository instance that scope returns.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetInitialDriverTypeUseCase {
        return GetInitialDriverTypeUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        )
    }
}
