/*
 * Builds a SavePaymentMethodsUseCase from the session repository bound under the
 * DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePaymentMethodsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Parameters are ignored; a missing qualified binding makes scope.get throw instead of building
 * the use case.
 */
internal val savePaymentMethodsUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    SavePaymentMethodsUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
    )
}
