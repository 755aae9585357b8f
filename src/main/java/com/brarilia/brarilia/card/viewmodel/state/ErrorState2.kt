/*
 * Card state variant that holds only an error message string.
 */
package com.brarilia.brarilia.card.viewmodel.state

class ErrorState2(val message: String) : CardStateBase()
