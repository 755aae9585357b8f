/*
 * Builds the referral-code view model for Koin from a qualified referral-registration use case and
 * the base error handler.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.RegisterReferralCodeUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.login.viewmodel.ReferralCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ReferralCodeViewModelDefinition : (Scope, DefinitionParameters) -> ReferralCodeViewModel {

    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ReferralCodeViewModel {

        // Generic arguments are erased from the Koin lookup key, so the String-to-Boolean shape is
        // not checked against the binding; the qualifier is what picks it.
        val cuc = scope.get<ComplexUseCase<String, Boolean>>(TypeQualifier(RegisterReferralCodeUseCase::class))
        val baseErrorHandler = scope.get<ErrorHandler>(TypeQualifier(BaseErrorHandler::class))

        return ReferralCodeViewModel(cuc, baseErrorHandler)
    }
}
