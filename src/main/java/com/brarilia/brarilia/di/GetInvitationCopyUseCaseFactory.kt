/*
 * Builds the invitation-copy use case from a Koin scope, supplying the parameters repository
 * registered under the default parameters class qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetInvitationCopyUseCaseFactory
    : Function2<Scope, DefinitionParameters, GetInvitationCopyUseCase> {
    // Resolution fails in Koin if no ParametersRepository definition carries this exact qualifier;
    // each call constructs a new use case.
    override fun invoke(scope: Scope, params: DefinitionParameters): GetInvitationCopyUseCase = GetInvitationCopyUseCase(
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
    )
}
