/*
 * Builds a VideoPlayerViewModel for Koin from a video URL use case and a tutorial state use case,
 * both resolved from the given scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.videotutorial.usecase.UpdateOnBoardingTutorialStateUseCase
import com.brarilia.brarilia.usecase.dashboard.GetVimeoVideoUrlUseCase
import com.brarilia.brarilia.videoplayer.VideoPlayerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object VideoPlayerViewModelDefinition : (Scope, DefinitionParameters) -> VideoPlayerViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoPlayerViewModel {
        // The URL use case is looked up under a qualifier made from its own class, while the
        // tutorial state use case needs an unqualified definition.
        return  VideoPlayerViewModel(
            vimeoVideoUrlUseCase = scope.get<GetVimeoVideoUrlUseCase>(named<GetVimeoVideoUrlUseCase>()),
            updateOnBoardingTutorialStateUseCase= scope.get<UpdateOnBoardingTutorialStateUseCase>()
        )
    }
}
