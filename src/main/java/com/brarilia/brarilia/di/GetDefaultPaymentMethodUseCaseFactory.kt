/*
 * Builds a GetDefaultPaymentMethodUseCase from the session repository bound under the
 * DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Each call constructs a new use case; whether the repository instance is shared depends on how
 * the scope registers it.
 */
internal val getDefaultPaymentMethodUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    GetDefaultPaymentMethodUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
    )
}
