/*
 * Koin definition for GetOnboardingVideoUseCase; unlike the others it requests the concrete
 * RemoteVideoTutorialRepository rather than an interface, qualified by that same class.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.usecase.onboarding.GetOnboardingVideoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetOnboardingVideoUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetOnboardingVideoUseCase> {
    /**
     * The definition must therefore be registered under the concrete type and its TypeQualifier;
     * DefinitionParameters are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetOnboardingVideoUseCase {
        return GetOnboardingVideoUseCase(
            scope.get<RemoteVideoTutorialRepository>(qualifier = TypeQualifier(RemoteVideoTutorialRepository::class)),
        )
    }
}
