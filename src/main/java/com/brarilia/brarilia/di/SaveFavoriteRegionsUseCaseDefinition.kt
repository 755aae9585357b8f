/*
 * Builds SaveFavoriteRegionsUseCase, the list-saving counterpart of SaveFavoriteRegionUseCase, for
 * Koin; it gets the SessionRepository qualified by DefaultSessionRepository and ignores
 * DefinitionParameters.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.regions.usecase.SaveFavoriteRegionsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveFavoriteRegionsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SaveFavoriteRegionsUseCase> {
    /**
     * Resolution throws if no SessionRepository definition carries this TypeQualifier, so the use
     * case cannot be created without it.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveFavoriteRegionsUseCase {
        return SaveFavoriteRegionsUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        )
    }
}
