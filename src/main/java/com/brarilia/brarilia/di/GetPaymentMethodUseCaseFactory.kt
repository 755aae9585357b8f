/*
 * Creates a GetPaymentMethodUseCase as a Koin definition function. It resolves the session
 * repository and then the payment methods repository from the scope and passes them as the first
 * and second constructor arguments.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetPaymentMethodUseCaseFactory : Function2<Scope, DefinitionParameters,
    GetPaymentMethodUseCase> {
  /**
   * Each lookup names the default implementation as its type qualifier, so bindings registered
   * without that qualifier are not matched. The parameters argument is unused.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): GetPaymentMethodUseCase = GetPaymentMethodUseCase(
    scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    ),
    scope.get<PaymentMethodsRepository>(
      qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class),
    ),
  )
}
