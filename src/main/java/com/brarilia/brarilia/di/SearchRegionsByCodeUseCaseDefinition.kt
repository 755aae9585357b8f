/*
 * Supplies Koin with a SearchRegionsByCodeUseCase backed by the RegionsRepository registered under
 * the DefaultRegionsRepository type qualifier, with the DefinitionParameters left unused.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.regions.DefaultRegionsRepository
import com.brarilia.brarilia.domain.regions.repository.RegionsRepository
import com.brarilia.brarilia.domain.regions.usecase.SearchRegionsByCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SearchRegionsByCodeUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SearchRegionsByCodeUseCase> {
    /**
     * The interface type and the qualifier must both match the repository's registration,
     * otherwise scope.get fails at resolution time.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchRegionsByCodeUseCase {
        return SearchRegionsByCodeUseCase(
            scope.get<RegionsRepository>(qualifier = TypeQualifier(DefaultRegionsRepository::class)),
        )
    }
}
