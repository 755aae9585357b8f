/*
 * Creates a SyncLanguagesUseCase for Koin from the account and session repositories. Both are
 * resolved from the passed scope under the type qualifier of their default implementation.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.SyncLanguagesUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SyncLanguagesUseCaseFactory : Function2<Scope, DefinitionParameters, SyncLanguagesUseCase> {
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): SyncLanguagesUseCase {
    // The session repository is resolved before the account repository.
    val sessionRepository = scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    )
    // Holding each repository in a local lets the lookup order differ from the constructor's
    // argument order.
    val accountRepository = scope.get<AccountRepository>(
      qualifier = TypeQualifier(DefaultAccountRepository::class),
    )
    // The constructor takes the account repository first, then the session repository, which is
    // the reverse of the order they were resolved in.
    return SyncLanguagesUseCase(accountRepository, sessionRepository)
  }
}
