/*
 * Gives Koin a definition function for a Boolean-returning use case over the session repository
 * bound under the DefaultSessionRepository qualifier. The lookup matches the one in
 * UpdateTruckStopOldPurchaseTooltipsStateDefinition.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetTruckStopOldPurchaseTooltipsStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetTruckStopOldPurchaseTooltipsStateDefinition :
    (Scope, DefinitionParameters) -> SimpleUseCase<Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        // The parameters are ignored, and each invocation constructs a new use case around the
        // resolved repository.
        return GetTruckStopOldPurchaseTooltipsStateUseCase(scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)))
    }
}
