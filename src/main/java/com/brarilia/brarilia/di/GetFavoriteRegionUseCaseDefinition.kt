/*
 * Koin definition that creates a GetFavoriteRegionUseCase over the SessionRepository registered
 * under the DefaultSessionRepository type qualifier; the DefinitionParameters passed in are
 * ignored.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetFavoriteRegionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetFavoriteRegionUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetFavoriteRegionUseCase> {
    /**
     * If no definition carries that exact qualifier, scope.get throws when this use case is
     * resolved.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetFavoriteRegionUseCase {
        return GetFavoriteRegionUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        )
    }
}
