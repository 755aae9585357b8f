package com.brarilia.brarilia.payment.viewmodel.state

/**
 * The fleet's card is issued but not yet activated: the card information replaces the lists.
 */
object CardIssuedState : ActionState()
