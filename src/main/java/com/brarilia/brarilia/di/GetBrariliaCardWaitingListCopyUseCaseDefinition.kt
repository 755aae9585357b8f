/*
 * Creates the waiting-list copy use case for Koin from a single dependency taken out of the scope.
 * Nothing from the injection parameters is used.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListCopyUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for GetBrariliaCardWaitingListCopyUseCase. Unlike the availability definition, it
 * takes no session repository.
 */
internal object GetBrariliaCardWaitingListCopyUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetBrariliaCardWaitingListCopyUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBrariliaCardWaitingListCopyUseCase {
        // The ParametersRepository is looked up under the DefaultParametersRepository qualifier.
        // If nothing is bound with that qualifier, scope.get throws and no use case is built.
        return GetBrariliaCardWaitingListCopyUseCase(
            scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
        )
    }
}
