/*
 * Creates the use case that saves the waiting-list skip date for Koin, handing it only the session
 * repository from the scope. A fresh instance is returned on each invoke.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardWaitingListSkipDateUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for SaveBrariliaCardWaitingListSkipDateUseCase. The parameters argument is never
 * read.
 */
internal object SaveBrariliaCardWaitingListSkipDateUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SaveBrariliaCardWaitingListSkipDateUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveBrariliaCardWaitingListSkipDateUseCase {
        // The lookup depends on a SessionRepository bound with the DefaultSessionRepository
        // qualifier. Without that binding, scope.get throws and nothing is constructed.
        return SaveBrariliaCardWaitingListSkipDateUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
