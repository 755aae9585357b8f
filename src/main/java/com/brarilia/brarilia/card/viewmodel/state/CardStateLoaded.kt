package com.brarilia.brarilia.card.viewmodel.state

/**
 * The activation request ended without activating the card.
 */
class CardStateLoaded : CardStateBase()
