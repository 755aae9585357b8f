/*
 * Builds the checkout upsell availability use case for linking a bank account when Koin resolves
 * it. It reads a SessionRepository and a ParametersRepository from the requesting scope. Each is
 * selected by a TypeQualifier naming its default implementation, so a binding under a different
 * qualifier would not be found.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountCheckoutUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLinkBankAccountCheckoutUpsellAvailabilityUseCaseDefinition : (Scope, DefinitionParameters) -> GetLinkBankAccountCheckoutUpsellAvailabilityUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetLinkBankAccountCheckoutUpsellAvailabilityUseCase {
        // The session repository comes before the parameters repository. The truck stop variant
        // passes the same pair in the same order.
        return GetLinkBankAccountCheckoutUpsellAvailabilityUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class)),
        )
    }
}
