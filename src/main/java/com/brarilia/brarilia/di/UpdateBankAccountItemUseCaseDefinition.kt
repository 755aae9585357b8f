/*
 * Creates an UpdateBankAccountItemUseCase when Koin resolves it, pulling a session repository and
 * a payment methods repository from the requesting scope. Each is looked up by interface with a
 * TypeQualifier of its default implementation, so registrations must use those same qualifiers.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateBankAccountItemUseCaseDefinition : (Scope, DefinitionParameters) -> UpdateBankAccountItemUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): UpdateBankAccountItemUseCase {
        // The session repository comes first here, whereas the delete use case receives payment
        // methods first. Follow each constructor rather than copying one wiring into another.
        return UpdateBankAccountItemUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
            scope.get<PaymentMethodsRepository>(qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class)),
        )
    }
}
