/*
 * Builds the guest-info update use case from a Koin scope, passing the system, account and session
 * repositories, each resolved under its default-class qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.UpdateGuestInfoUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateGuestInfoUseCaseFactory
    : Function2<Scope, DefinitionParameters, UpdateGuestInfoUseCase> {
    // The positional order here is system, account, session, which differs from the
    // account-creation factory, so it must follow this constructor's parameter order. Koin throws
    // if any of the three qualified definitions is missing.
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateGuestInfoUseCase = UpdateGuestInfoUseCase(
            scope.get<SystemRepository>(qualifier = TypeQualifier(DefaultSystemRepository::class)),
            scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class)),
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)))
}
