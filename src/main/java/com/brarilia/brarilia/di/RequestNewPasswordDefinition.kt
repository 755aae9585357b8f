/*
 * Definition for the use case that takes a String and yields a Boolean result for a new-password
 * request, using the account repository from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.RequestNewPasswordUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RequestNewPasswordDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<String, Boolean>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<String, Boolean> {
        // The account repository is resolved under the DefaultAccountRepository type qualifier, so
        // its registration must use that same qualifier or the lookup fails.
        return RequestNewPasswordUseCase(
            accountRepository = scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
        )
    }
}
