package com.brarilia.brarilia.card.viewmodel.state

/**
 * A lock or unlock request is on its way.
 */
object CardAuthLoadingState : CardStateBase()
