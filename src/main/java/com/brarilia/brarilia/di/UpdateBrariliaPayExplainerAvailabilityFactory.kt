/*
 * Builds the write side of the pay-explainer availability flag, a ComplexUseCase taking and
 * returning a Boolean, over the session repository bound under the DefaultSessionRepository
 * qualifier; GetBrariliaPayExplainerAvailabilityFactory reads through a repository resolved the
 * same way.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.UpdateBrariliaPayExplainerAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UpdateBrariliaPayExplainerAvailabilityFactory :
    Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean, Boolean>> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<Boolean, Boolean> {
        // Only the scope is used here; the parameters argument is ignored.
        return UpdateBrariliaPayExplainerAvailabilityUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>())
        )
    }
}
