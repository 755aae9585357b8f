/*
 * Koin definition that builds the single-region SaveFavoriteRegionUseCase over the
 * SessionRepository registered with the DefaultSessionRepository type qualifier;
 * DefinitionParameters are not read.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.SaveFavoriteRegionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveFavoriteRegionUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SaveFavoriteRegionUseCase> {
    /**
     * The same qualified repository also backs the favorite-region read and the multi-region save
     * use cases.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveFavoriteRegionUseCase {
        return SaveFavoriteRegionUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        )
    }
}
