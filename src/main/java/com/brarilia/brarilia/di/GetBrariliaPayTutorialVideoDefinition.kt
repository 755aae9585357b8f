/*
 * Gives Koin a definition function for a use case that yields a list of VideoResourceEntity. It is
 * built over the video tutorial repository registered under the DefaultVideoTutorialRepository
 * qualifier, the same binding SyncAllVideosDefinition resolves.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity
import com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository
import com.brarilia.brarilia.domain.videotutorial.usecase.GetBrariliaPayTutorialVideoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetBrariliaPayTutorialVideoDefinition :
    (Scope, DefinitionParameters) -> SimpleUseCase<List<VideoResourceEntity>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<List<VideoResourceEntity>> {
        // The parameters go unused, and each invocation constructs a new use case. Koin throws if
        // no binding has this qualifier.
        return GetBrariliaPayTutorialVideoUseCase(scope.get<VideoTutorialRepository>(qualifier = TypeQualifier(DefaultVideoTutorialRepository::class)))
    }
}
