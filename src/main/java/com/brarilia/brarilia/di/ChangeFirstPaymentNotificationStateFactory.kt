/*
 * Builds the use case that changes the first-payment notification flag, giving it the session
 * repository that Koin binds under the DefaultSessionRepository name qualifier; callers see it
 * only as a ComplexUseCase from Boolean to Boolean.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.ChangeFirstPaymentNotificationStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ChangeFirstPaymentNotificationStateFactory :
    Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean, Boolean>> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<Boolean, Boolean> {
        // If no SessionRepository is bound under that qualifier, Koin throws here and no use case
        // is created.
        return ChangeFirstPaymentNotificationStateUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>())
        )
    }
}
