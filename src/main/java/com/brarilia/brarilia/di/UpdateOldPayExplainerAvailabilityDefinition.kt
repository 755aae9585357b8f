/*
 * Builds the use case that updates the old pay explainer's availability. It takes a Boolean and
 * yields a Boolean, and it is built on the session repository taken from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.UpdateOldPayExplainerAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateOldPayExplainerAvailabilityDefinition :
    Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean, Boolean>> {
    /**
     * Both type arguments are Boolean: the first is the input value, the second is the result the
     * use case returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<Boolean, Boolean> {
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        return UpdateOldPayExplainerAvailabilityUseCase(sessionRepository)
    }
}
