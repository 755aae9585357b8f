/*
 * Builds a SyncAllPaymentMethodsUseCase from the session repository and the payment methods
 * repository, each resolved under its Default implementation's type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Session is passed first and payment methods second, matching the lookup order; parameters are
 * ignored, and an unbound qualifier makes scope.get throw.
 */
internal val syncAllPaymentMethodsUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    SyncAllPaymentMethodsUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
        scope.get<PaymentMethodsRepository>(TypeQualifier(DefaultPaymentMethodsRepository::class))
    )
}
