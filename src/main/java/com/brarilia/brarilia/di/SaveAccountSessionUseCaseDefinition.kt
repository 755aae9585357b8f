/*
 * Registers account-session saving with Koin: each call to invoke wraps the qualified
 * SessionRepository in a new SaveAccountSessionUseCase.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.SaveAccountSessionUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveAccountSessionUseCaseDefinition :
    Function2<Scope, DefinitionParameters, ComplexUseCase<UserEntity, Boolean>> {

    /**
     * The return type is declared as ComplexUseCase<UserEntity, Boolean> rather than the concrete
     * class. Callers therefore see only a use case that takes a UserEntity and yields a Boolean.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<UserEntity, Boolean> {
        return SaveAccountSessionUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
