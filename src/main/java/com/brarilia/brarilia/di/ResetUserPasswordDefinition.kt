/*
 * Builds the password reset use case, which takes ResetPasswordParams and returns a Boolean,
 * backed by the account repository resolved from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.ResetPasswordParams
import com.brarilia.brarilia.domain.account.usecase.ResetUserPasswordUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ResetUserPasswordDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<ResetPasswordParams, Boolean>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<ResetPasswordParams, Boolean> {
        // Uses the same DefaultAccountRepository qualifier as the new-password definition, so both
        // use cases resolve the account repository through one binding key. The invoke parameters
        // are ignored.
        return ResetUserPasswordUseCase(
            accountRepository = scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
        )
    }
}
