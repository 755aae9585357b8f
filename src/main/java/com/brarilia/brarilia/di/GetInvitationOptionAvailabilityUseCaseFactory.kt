/*
 * Creates the invitation-option availability use case for Koin, combining the session repository
 * with the parameters repository, each resolved from the scope by its default implementation's
 * type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Implementing the (Scope, DefinitionParameters) function type lets Koin call this object directly
 * as a definition.
 */
internal object GetInvitationOptionAvailabilityUseCaseFactory : (Scope, DefinitionParameters) ->
GetInvitationOptionAvailabilityUseCase {
  /**
   * Both repositories must be registered under the qualifiers named here, because resolution fails
   * if either is missing; the DefinitionParameters argument is not used.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetInvitationOptionAvailabilityUseCase =
  GetInvitationOptionAvailabilityUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
    parametersRepository = scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
  )
}
