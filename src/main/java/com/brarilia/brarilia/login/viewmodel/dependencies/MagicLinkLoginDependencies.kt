/*
 * Bundles the magic-link login use case with an error reporter so both reach the view model
 * together.
 */
package com.brarilia.brarilia.login.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.magictokens.usecase.RequestMagicLinkLoginUseCase

data class MagicLinkLoginDependencies(
    val requestMagicLinkLoginUseCase: RequestMagicLinkLoginUseCase,
    val errorManager: ErrorReporter
)
