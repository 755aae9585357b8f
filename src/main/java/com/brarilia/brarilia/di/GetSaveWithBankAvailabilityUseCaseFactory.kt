/*
 * Creates a GetSaveWithBankAvailabilityUseCase for Koin. Each call to invoke wraps the session
 * repository resolved from the given scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetSaveWithBankAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetSaveWithBankAvailabilityUseCaseFactory : Function2<Scope, DefinitionParameters,
    GetSaveWithBankAvailabilityUseCase> {
  /**
   * The definition parameters are not read. The repository must be bound under the
   * DefaultSessionRepository type qualifier for this lookup to succeed.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): GetSaveWithBankAvailabilityUseCase = GetSaveWithBankAvailabilityUseCase(
    scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    ),
  )
}
