/*
 * Action state with untyped personal and account payment lists and a loaded flag.
 */
package com.brarilia.brarilia.payment.viewmodel.state

class PersonalAndAccountPaymentsState(
    val personalPayments: List<*>,
    val accountPayments: List<*>,
    val isLoaded: Boolean
) : ActionState()
