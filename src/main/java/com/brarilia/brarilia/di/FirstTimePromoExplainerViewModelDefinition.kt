/*
 * Koin definition that builds the first-time promo explainer view model from one discount use
 * case, resolved by type.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.promotions.viewmodel.FirstTimePromoExplainerViewModel

import org.koin.core.definition.Definition

internal object FirstTimePromoExplainerViewModelDefinition {
    val definition: Definition<FirstTimePromoExplainerViewModel> = {
        FirstTimePromoExplainerViewModel(
            getFirstTimePromoDiscountUseCase = get()
        )
    }
}
