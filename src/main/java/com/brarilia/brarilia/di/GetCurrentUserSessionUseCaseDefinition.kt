/*
 * Provides the Koin definition that creates GetCurrentUserSessionUseCase. Its only dependency is
 * the SessionRepository bound under the DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetCurrentUserSessionUseCaseDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<UserEntity>> {
    /**
     * The return type is SimpleUseCase<UserEntity> rather than the concrete class, so code holding
     * this result sees only SimpleUseCase members. If the qualified session binding is missing,
     * Koin's get throws instead of returning null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<UserEntity> =
        GetCurrentUserSessionUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            )
        )

}
