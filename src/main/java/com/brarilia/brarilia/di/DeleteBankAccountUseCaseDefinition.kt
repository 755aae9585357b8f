/*
 * Creates a DeleteBankAccountUseCase whenever Koin resolves it, taking both repositories it needs
 * from the scope that asks for it. Each lookup pairs an interface type with a TypeQualifier of the
 * default implementation class, so those implementations must be registered under exactly that
 * qualifier or resolution throws.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object DeleteBankAccountUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteBankAccountUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DeleteBankAccountUseCase {
        // The payment methods repository goes first and the session repository second, matching
        // the constructor's parameter order.
        return DeleteBankAccountUseCase(
            scope.get<PaymentMethodsRepository>(qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class)),
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        )
    }
}
