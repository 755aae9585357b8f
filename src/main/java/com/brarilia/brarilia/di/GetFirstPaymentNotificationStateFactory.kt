/*
 * Supplies the query for the first-payment notification flag as a SimpleUseCase of Boolean;
 * ChangeFirstPaymentNotificationStateFactory resolves its session repository with the same
 * qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetFirstPaymentNotificationStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetFirstPaymentNotificationStateFactory :
    Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        // A new use case object is built on every invoke, while the repository is whatever the
        // scope returns for that qualifier.
        return GetFirstPaymentNotificationStateUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>())
        )
    }
}
