/*
 * Builds the use case that marks coach marks as seen, handing it the session repository resolved
 * from the Koin scope under the default session class qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.onboarding.usecase.SetCouchMarksSeenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SetCouchMarksSeenUseCaseFactory
    : Function2<Scope, DefinitionParameters, SetCouchMarksSeenUseCase> {
    // Each call constructs a new use case object around the resolved repository.
    override fun invoke(scope: Scope, params: DefinitionParameters): SetCouchMarksSeenUseCase = SetCouchMarksSeenUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
    )
}
