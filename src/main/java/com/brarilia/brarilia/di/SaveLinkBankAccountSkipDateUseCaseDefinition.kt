/*
 * Supplies the Koin definition for SaveLinkBankAccountSkipDateUseCase. Its single dependency is
 * the SessionRepository that the scope holds under the DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveLinkBankAccountSkipDateUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveLinkBankAccountSkipDateUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SaveLinkBankAccountSkipDateUseCase> {
    /**
     * Returns a new use case on each call; if no session repository is bound with that qualifier,
     * scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveLinkBankAccountSkipDateUseCase =
        SaveLinkBankAccountSkipDateUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            )
        )

}
