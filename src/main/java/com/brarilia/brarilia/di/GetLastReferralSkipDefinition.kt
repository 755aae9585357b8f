/*
 * Builds the use case that yields the last referral skip as a String. It wraps the session
 * repository, which is resolved from the Koin scope passed in.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetLastReferralSkipUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLastReferralSkipDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<String>> {
    /**
     * The object is a Function2 of scope then parameters, the shape Koin expects of a definition.
     * It can therefore be registered directly.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<String> {
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        return GetLastReferralSkipUseCase(sessionRepository)
    }
}
