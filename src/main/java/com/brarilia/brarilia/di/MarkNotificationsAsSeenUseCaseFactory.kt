/*
 * Builds the use case that marks notifications as seen, resolving the session and notifications
 * repositories from the Koin scope by the type qualifiers of their default implementations.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository
import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The object is a Koin definition function, so a module can pass it directly instead of writing a
 * lambda.
 */
internal object MarkNotificationsAsSeenUseCaseFactory : (Scope, DefinitionParameters) ->
MarkNotificationsAsSeenUseCase {
  /**
   * Both qualified repositories must be registered in the scope, since a missing one makes
   * resolution fail; each call returns a new instance, and the DefinitionParameters argument is
   * ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MarkNotificationsAsSeenUseCase =
  MarkNotificationsAsSeenUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
    notificationsRepository = scope.get<NotificationsRepository>(TypeQualifier(DefaultNotificationsRepository::class))
  )
}
