/*
 * Holds what the card lock extensions call: disableCard uses lockCard, enableCard uses unlockCard,
 * and both pass failures to errorManager.
 */
package com.brarilia.brarilia.card.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.card.usecase.DisableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.EnableCardUseCase

data class CardAuthDependencies(val lockCard: DisableCardUseCase, val unlockCard: EnableCardUseCase,
                                val errorManager: ErrorReporter)
