/*
 * Provides the Koin definition that creates SetLinkBankAccountModalSeenUseCase. Its single
 * dependency is the session repository, looked up by interface type and the
 * DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.SetLinkBankAccountModalSeenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SetLinkBankAccountModalSeenUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SetLinkBankAccountModalSeenUseCase> {
    /**
     * A new instance results from each invocation, and an unregistered qualified session binding
     * surfaces as an exception from scope.get.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetLinkBankAccountModalSeenUseCase =
        SetLinkBankAccountModalSeenUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            )
        )

}
