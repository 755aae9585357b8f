/*
 * Builds the use case that maps a String input to a Boolean result through ComplexUseCase, wired
 * to the qualified session repository from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.referral.usecase.UpdateReferralReminderLastSeenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateReferralReminderLastSeenDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<String, Boolean>> {
    /**
     * Parameters given when the definition is resolved are not forwarded. The String input goes to
     * the use case when it runs, not to this factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<String, Boolean> {
        return UpdateReferralReminderLastSeenUseCase(
            scope.get<SessionRepository>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null)
        )
    }
}
