/*
 * Supplies the Koin definition for GetLinkBankAccountTokenUseCase, combining the session
 * repository with the payment credentials repository. Both are fetched from the calling scope by
 * interface type, each narrowed by a TypeQualifier that names its default data-layer class. The
 * lookup fails unless the binding was declared with that same qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLinkBankAccountTokenUseCaseDefinition : Function2<Scope, DefinitionParameters, GetLinkBankAccountTokenUseCase> {
    /**
     * Returns a newly constructed use case on every invocation. The session repository is obtained
     * first, then the payment credentials repository, and either lookup throws if its binding is
     * absent.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLinkBankAccountTokenUseCase =
        GetLinkBankAccountTokenUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            ),
            paymentCredentialsRepository = scope.get<PaymentCredentialsRepository>(
                qualifier = TypeQualifier(DefaultPaymentCredentialsRepository::class)
            )
        )

}
