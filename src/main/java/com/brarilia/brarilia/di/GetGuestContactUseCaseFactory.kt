/*
 * Builds the guest-contact use case from a Koin scope, handing it the session repository resolved
 * under the default session class qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetGuestContactUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetGuestContactUseCaseFactory
    : Function2<Scope, DefinitionParameters, SimpleUseCase<String?>> {
    // Callers see it as a SimpleUseCase yielding a nullable String; each call constructs a new
    // instance.
    override fun invoke(scope: Scope, params: DefinitionParameters): SimpleUseCase<String?> = GetGuestContactUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
    )

}
