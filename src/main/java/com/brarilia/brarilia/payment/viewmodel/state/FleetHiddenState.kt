package com.brarilia.brarilia.payment.viewmodel.state

/**
 * The fleet has payment methods: its list comes back and the sign-up settings fade in.
 */
object FleetHiddenState : ActionState()
