/*
 * Action state for a failed action, holding its error message text.
 */
package com.brarilia.brarilia.payment.viewmodel.state

class ActionErrorState(val message: String) : ActionState()
