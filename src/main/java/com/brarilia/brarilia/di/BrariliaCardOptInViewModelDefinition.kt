/*
 * Koin definition that builds the card opt-in view model from one registration status use case,
 * resolved by type alone.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardOptInViewModel

import org.koin.core.definition.Definition

internal object BrariliaCardOptInViewModelDefinition {
    val definition: Definition<BrariliaCardOptInViewModel> = {
        BrariliaCardOptInViewModel(
            getBrariliaCardRegistrationStatusUseCase = get()
        )
    }
}
