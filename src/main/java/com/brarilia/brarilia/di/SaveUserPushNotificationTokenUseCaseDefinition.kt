/*
 * Koin definition function that creates SaveUserPushNotificationTokenUseCase around the session
 * repository resolved from the scope. The definition parameters are ignored.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.usecase.pushnotification.SaveUserPushNotificationTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveUserPushNotificationTokenUseCaseDefinition :
    (Scope, DefinitionParameters) -> SaveUserPushNotificationTokenUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveUserPushNotificationTokenUseCase {
        // The lookup asks for the concrete DefaultSessionRepository type with a matching
        // TypeQualifier. A binding registered only under an interface type or without that
        // qualifier will not be found.
        val sessionRepository =
            scope.get<DefaultSessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            )

        return SaveUserPushNotificationTokenUseCase(sessionRepository)
    }
}
