/*
 * Builds a GetAllPaymentMethodsUseCase from the session repository bound under the
 * DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored; without a binding for that qualifier, scope.get throws rather
 * than returning null.
 */
internal val getAllPaymentMethodsUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    GetAllPaymentMethodsUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
    )
}
