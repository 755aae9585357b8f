/*
 * Builds the use case that saves the last referral skip. It is a ComplexUseCase that takes a
 * String and yields a Boolean, built on the session repository from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.rewards.usecase.SaveLastReferralSkipUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveLastReferralSkipDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<String, Boolean>> {
    /**
     * The return type is the ComplexUseCase interface with String input and Boolean output. It is
     * not the concrete SaveLastReferralSkipUseCase.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<String, Boolean> {
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        return SaveLastReferralSkipUseCase(sessionRepository)
    }
}
