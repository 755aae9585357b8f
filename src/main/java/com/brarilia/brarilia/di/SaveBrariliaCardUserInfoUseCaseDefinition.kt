/*
 * Supplies Koin with a new SaveBrariliaCardUserInfoUseCase whenever invoke runs, built from two
 * repositories found in the resolving scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardUserInfoUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for SaveBrariliaCardUserInfoUseCase. Injection-time parameters are ignored.
 */
internal object SaveBrariliaCardUserInfoUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SaveBrariliaCardUserInfoUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveBrariliaCardUserInfoUseCase {
        // SessionRepository comes first and BrariliaCardRepository second, matching the
        // constructor. Each is fetched by the TypeQualifier of its Default implementation, so a
        // binding registered only under the interface type would not satisfy it and scope.get
        // would throw.
        return SaveBrariliaCardUserInfoUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
            scope.get<BrariliaCardRepository>(TypeQualifier(DefaultBrariliaCardRepository::class))
        )
    }
}
