/*
 * Builds the video tutorial use case from a Koin scope, resolving the repository by its concrete
 * remote class rather than an interface.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.usecase.dashboard.GetVideoTutorialUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetVideoTutorialUseCaseFactory
    : Function2<Scope, DefinitionParameters, GetVideoTutorialUseCase> {
    // Both the requested type and the qualifier are the same concrete class, so a definition must
    // exist under that type and qualifier.
    override fun invoke(scope: Scope, params: DefinitionParameters): GetVideoTutorialUseCase = GetVideoTutorialUseCase(
            scope.get<RemoteVideoTutorialRepository>(qualifier = TypeQualifier(RemoteVideoTutorialRepository::class)))
}
