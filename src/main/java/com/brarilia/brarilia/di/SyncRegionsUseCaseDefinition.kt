/*
 * Creates a SyncRegionsUseCase for Koin from the RegionsRepository bound under the
 * DefaultRegionsRepository type qualifier, the same binding the code search uses;
 * DefinitionParameters are ignored.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.regions.DefaultRegionsRepository
import com.brarilia.brarilia.domain.regions.repository.RegionsRepository
import com.brarilia.brarilia.domain.regions.usecase.SyncRegionsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SyncRegionsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SyncRegionsUseCase> {
    /**
     * No parameters are read, so every resolution builds an identical use case.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SyncRegionsUseCase {
        return SyncRegionsUseCase(
            scope.get<RegionsRepository>(qualifier = TypeQualifier(DefaultRegionsRepository::class)),
        )
    }
}
