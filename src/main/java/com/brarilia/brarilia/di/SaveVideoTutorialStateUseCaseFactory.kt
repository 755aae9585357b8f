/*
 * Supplies Koin with the use case that records the video-tutorial state, writing through a
 * specific shared-preferences instance.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.usecase.onboarding.SaveVideoTutorialStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SaveVideoTutorialStateUseCaseFactory :
    (Scope, DefinitionParameters) -> SaveVideoTutorialStateUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SaveVideoTutorialStateUseCase {
        // Only the SharedPreferences registered under the name "system_preferences" is used. Any
        // other preferences definition in the scope is ignored.
        return SaveVideoTutorialStateUseCase(preferences = scope.get<SharedPreferences>(named("system_preferences")))
    }
}
