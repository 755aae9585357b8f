package com.brarilia.brarilia.card.viewmodel.state

/**
 * What a card screen shows while a card is activated, locked or unlocked.
 */
abstract class CardStateBase
