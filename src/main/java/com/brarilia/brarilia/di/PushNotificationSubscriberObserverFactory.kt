/*
 * Supplies Koin with the observer that reacts to push-notification subscription, giving it the use
 * case that stores the user's push token.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.pushnotification.PushNotificationSubscriberObserver
import com.brarilia.brarilia.usecase.pushnotification.SaveUserPushNotificationTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object PushNotificationSubscriberObserverFactory :
    (Scope, DefinitionParameters) -> PushNotificationSubscriberObserver {
    /**
     * Each call resolves the token-saving use case by its type qualifier and wraps it in a new
     * observer. The definition parameters are unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PushNotificationSubscriberObserver = PushNotificationSubscriberObserver(
        scope.get<SaveUserPushNotificationTokenUseCase>(TypeQualifier(SaveUserPushNotificationTokenUseCase::class)),
    )
}
