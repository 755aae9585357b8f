/*
 * Gives Koin a definition function for a use case that takes a Boolean and returns a Boolean. It
 * is built over the session repository registered under the DefaultSessionRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopOldPurchaseTooltipsStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateTruckStopOldPurchaseTooltipsStateDefinition :
    (Scope, DefinitionParameters) -> ComplexUseCase<Boolean, Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<Boolean, Boolean> {
        // This matches the qualified lookup in GetTruckStopOldPurchaseTooltipsStateDefinition, so
        // the read and update use cases resolve one binding. The parameters go unused.
        return UpdateTruckStopOldPurchaseTooltipsStateUseCase(scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)))
    }
}
