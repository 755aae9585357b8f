/*
 * Supplies Koin with the use case that obtains Vimeo video URLs, backed by the remote
 * video-tutorial repository taken from the calling scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.usecase.dashboard.GetVimeoVideoUrlUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetVimeoVideoUrlUseCaseFactory :
        (Scope, DefinitionParameters) -> GetVimeoVideoUrlUseCase {
    override fun invoke(
            scope: Scope, parameters: DefinitionParameters
    ): GetVimeoVideoUrlUseCase {
        // The repository is looked up by its own type qualifier, so it must be registered under
        // that qualifier rather than without one.
        return GetVimeoVideoUrlUseCase(
                videoTutorialRepository = scope.get<RemoteVideoTutorialRepository>(TypeQualifier(RemoteVideoTutorialRepository::class))
        )
    }
}
