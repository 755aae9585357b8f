/*
 * Builds the accepted-invitations notification use case for Koin by resolving its session and
 * notifications repositories from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Because the object is itself a (Scope, DefinitionParameters) function, it can be passed directly
 * wherever Koin expects a definition lambda.
 */
internal object GetAcceptedInvitationsNotificationUseCaseFactory : (Scope, DefinitionParameters) ->
GetAcceptedInvitationsNotificationUseCase {
  /**
   * Both lookups use type qualifiers naming the default implementations, so each must be
   * registered under that exact qualifier, or resolution fails; the parameters go unused.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAcceptedInvitationsNotificationUseCase =
  GetAcceptedInvitationsNotificationUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
    notificationsRepository = scope.get<NotificationsRepository>(TypeQualifier(DefaultNotificationsRepository::class))
  )
}
