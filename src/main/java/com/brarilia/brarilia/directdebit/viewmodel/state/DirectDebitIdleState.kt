package com.brarilia.brarilia.directdebit.viewmodel.state

/**
 * A bank account is being linked or updated; the screen shows its progress.
 */
object DirectDebitIdleState : DirectDebitState()
