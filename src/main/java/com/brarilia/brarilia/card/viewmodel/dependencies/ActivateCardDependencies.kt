/*
 * Bundles the activation use case and error reporter that ActivateCardViewModel reads through its
 * dependencies field.
 */
package com.brarilia.brarilia.card.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.card.usecase.ActivateCardUseCase

data class ActivateCardDependencies(val activateCard: ActivateCardUseCase, val errorManager: ErrorReporter)
