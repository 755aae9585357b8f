/*
 * Supplies Koin with an UpdateLinkBankAccountTokenUseCase, resolving a session repository and a
 * payment credentials repository from the calling scope. Both lookups combine the interface type
 * with a TypeQualifier naming the default implementation class. If either binding is absent or
 * registered under another qualifier, resolution throws.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateLinkBankAccountTokenUseCaseDefinition : (Scope, DefinitionParameters) -> UpdateLinkBankAccountTokenUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): UpdateLinkBankAccountTokenUseCase {
        // Arguments follow the constructor order: the session repository, then the payment
        // credentials repository.
        return UpdateLinkBankAccountTokenUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
            scope.get<PaymentCredentialsRepository>(qualifier = TypeQualifier(DefaultPaymentCredentialsRepository::class)),
        )
    }
}
