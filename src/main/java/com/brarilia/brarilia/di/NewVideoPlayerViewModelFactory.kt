/*
 * Builds a NewVideoPlayerViewModel from a Koin scope, fetching its tutorial-video use case by a
 * type-derived qualifier and ignoring any definition parameters passed in.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.videotutorial.usecase.GetBrariliaPayTutorialVideoUseCase
import com.brarilia.brarilia.videoplayer.viewmodel.NewVideoPlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val NewVideoPlayerViewModelFactory: (Scope, DefinitionParameters) -> NewVideoPlayerViewModel = {
    scope: Scope, _ ->
    NewVideoPlayerViewModel(
        getBrariliaPayTutorialVideoUseCase = scope.get(qualifier = named<GetBrariliaPayTutorialVideoUseCase>())
    )
}
