package com.brarilia.brarilia.card.viewmodel.state

/**
 * The activation screen's name for the state the view model posts when the card wasn't
 * activated.
 */
typealias ActivateCardFailedState = CardStateLoaded
