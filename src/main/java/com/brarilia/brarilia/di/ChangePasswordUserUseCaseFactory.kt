/*
 * Builds the password-change use case for Koin, resolving the account repository from the scope
 * under the DefaultAccountRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import java.util.HashMap
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Declaring the result as ComplexUseCase with a string map input and Boolean output hides the
 * concrete use case class from consumers.
 */
internal object ChangePasswordUserUseCaseFactory : (Scope, DefinitionParameters) ->
ComplexUseCase<HashMap<String, String>, Boolean> {
  /**
   * Each invocation constructs a new instance; the definition parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<HashMap<String, String>, Boolean> =
  ChangePasswordUserUseCase(
    accountRepository = scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
  )
}
