/*
 * Provides the Koin definition that builds SaveBankAccountUseCase from the session repository and
 * the payment methods repository. Each is retrieved from the scope by interface type with a
 * TypeQualifier of its default implementation, so the qualifier used at registration must match
 * the one used here.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveBankAccountUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveBankAccountUseCase> {
    /**
     * Constructs a fresh use case each time it is called; a missing qualified binding for either
     * repository makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveBankAccountUseCase =
        SaveBankAccountUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            ),
            paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class)
            )
        )

}
