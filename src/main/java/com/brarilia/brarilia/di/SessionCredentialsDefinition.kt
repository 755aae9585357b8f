/*
 * Creates the simple use case that returns the stored authentication credentials entity, reading
 * them through the session repository taken from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetSessionCredentialsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SessionCredentialsDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<AuthenticationCredentialsEntity>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SimpleUseCase<AuthenticationCredentialsEntity> {
        // Callers receive it typed as SimpleUseCase, so it takes no input. The
        // DefaultSessionRepository qualifier selects the session binding, and a missing binding
        // makes get throw before construction.
        return GetSessionCredentialsUseCase(
            sessionRepository =  scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
