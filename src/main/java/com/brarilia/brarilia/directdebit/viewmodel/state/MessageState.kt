/*
 * A DirectDebitEvent carrying a message string, as opposed to ErrorState2, which is a state.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state

class MessageState(val message: String) : DirectDebitEvent()
