/*
 * Supplies Koin with the truck stop upsell availability use case for linking a bank account,
 * wiring in the session and parameters repositories from the calling scope. Both are resolved by
 * interface type plus a TypeQualifier of the default implementation class, so the matching
 * definitions must exist under those qualifiers before this runs.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountTruckStopUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLinkBankAccountTruckStopUpsellAvailabilityUseCaseDefinition : (Scope, DefinitionParameters) -> GetLinkBankAccountTruckStopUpsellAvailabilityUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetLinkBankAccountTruckStopUpsellAvailabilityUseCase {
        // This uses the same dependency pair and order as the checkout variant; only the
        // constructed use case type differs.
        return GetLinkBankAccountTruckStopUpsellAvailabilityUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class)),
        )
    }
}
