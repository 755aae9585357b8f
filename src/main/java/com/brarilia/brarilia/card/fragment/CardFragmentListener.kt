package com.brarilia.brarilia.card.fragment

/**
 * Told when a card lock dialog closed after locking (onClose) or unlocking (onRetry) the card.
 */
interface CardFragmentListener {
    fun onClose()
    fun onRetry()
}
