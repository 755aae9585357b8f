/*
 * Builds the first-time promo discount use case for Koin, reading from the parameters repository
 * registered under the DefaultParametersRepository qualifier rather than the session repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstTimePromoDiscountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The object implements Koin's definition function type, so a module can reference it in place of
 * a lambda.
 */
internal object GetFirstTimePromoDiscountUseCaseFactory : (Scope, DefinitionParameters) ->
GetFirstTimePromoDiscountUseCase {
  /**
   * Each call yields a new use case; the DefinitionParameters argument is unused.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFirstTimePromoDiscountUseCase =
  GetFirstTimePromoDiscountUseCase(
    parametersRepository = scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
  )
}
