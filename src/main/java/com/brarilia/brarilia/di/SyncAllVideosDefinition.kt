/*
 * Gives Koin a definition function for a no-input, Boolean-returning use case. It is backed by the
 * video tutorial repository registered under the DefaultVideoTutorialRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository
import com.brarilia.brarilia.domain.videotutorial.usecase.SyncAllVideosUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SyncAllVideosDefinition :
    (Scope, DefinitionParameters) -> SimpleUseCase<Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        // This is the same qualified lookup as GetBrariliaPayTutorialVideoDefinition, so both use
        // cases work against one binding. The parameters go unused.
        return SyncAllVideosUseCase(scope.get<VideoTutorialRepository>(qualifier = TypeQualifier(DefaultVideoTutorialRepository::class)))
    }
}
