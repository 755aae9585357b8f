package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardPreRegistrationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for SaveBrariliaCardPreRegistrationUseCase. A new instance is built on every
 * invoke.
 */
internal object SaveBrariliaCardPreRegistrationUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SaveBrariliaCardPreRegistrationUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveBrariliaCardPreRegistrationUseCase {
        // Needs SessionRepository, then BrariliaCardRepository, each resolved by its Default
        // implementation qualifier. A missing qualified binding makes resolution fail here.
        return SaveBrariliaCardPreRegistrationUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
            scope.get<BrariliaCardRepository>(TypeQualifier(DefaultBrariliaCardRepository::class))
        )
    }
}
