package com.brarilia.brarilia.card.viewmodel.state

/**
 * The card was locked (true) or unlocked (false).
 */
class CardStateToggled(val enabled: Boolean) : CardStateBase()
