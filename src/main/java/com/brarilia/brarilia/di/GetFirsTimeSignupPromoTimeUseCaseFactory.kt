/*
 * Creates the first-time signup promo time use case for Koin from the session repository, looked
 * up by the DefaultSessionRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.promotions.usecase.GetFirsTimeSignupPromoTimeUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * As a (Scope, DefinitionParameters) function object, this factory can be handed to Koin as a
 * definition.
 */
internal object GetFirsTimeSignupPromoTimeUseCaseFactory : (Scope, DefinitionParameters) ->
GetFirsTimeSignupPromoTimeUseCase {
  /**
   * The repository lookup requires a definition qualified with DefaultSessionRepository; the
   * parameters argument is not read.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFirsTimeSignupPromoTimeUseCase =
  GetFirsTimeSignupPromoTimeUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
  )
}
