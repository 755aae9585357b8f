/*
 * Provides the Koin definition for GetLinkBankAccountDashboardUpsellAvailabilityUseCase, wiring it
 * to a session repository and a parameters repository. Both come from the same scope and are keyed
 * by interface type plus a TypeQualifier of the default implementation class. A registration under
 * any other qualifier is not found.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountDashboardUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLinkBankAccountDashboardUpsellAvailabilityUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetLinkBankAccountDashboardUpsellAvailabilityUseCase> {
    /**
     * Each invocation builds a fresh use case. The session repository is resolved before the
     * parameters repository, in argument order, and a failed lookup throws from scope.get.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetLinkBankAccountDashboardUpsellAvailabilityUseCase =
        GetLinkBankAccountDashboardUpsellAvailabilityUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            ),
            parametersRepository = scope.get<ParametersRepository>(
                qualifier = TypeQualifier(DefaultParametersRepository::class)
            )
        )

}
