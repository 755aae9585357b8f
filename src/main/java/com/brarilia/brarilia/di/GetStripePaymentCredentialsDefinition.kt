/*
 * Builds the use case that yields Stripe payment credentials as a PaymentCredentialsEntity. It
 * resolves the session repository and the payment credentials repository from the Koin scope and
 * passes both to the use case constructor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The declared result type is SimpleUseCase of PaymentCredentialsEntity. Callers resolving this
 * definition get that interface type, not the concrete Stripe use case.
 */
internal object GetStripePaymentCredentialsDefinition :
    Function2<Scope, DefinitionParameters, SimpleUseCase<PaymentCredentialsEntity>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<PaymentCredentialsEntity> {
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        // This repository is keyed by the DefaultPaymentCredentialsRepository class as qualifier.
        // The binding must be registered under that same qualifier.
        val paymentCredentialsRepository =
            scope.get<PaymentCredentialsRepository>(qualifier = TypeQualifier(DefaultPaymentCredentialsRepository::class))
        return GetStripePaymentCredentialsUseCase(sessionRepository, paymentCredentialsRepository)
    }
}
