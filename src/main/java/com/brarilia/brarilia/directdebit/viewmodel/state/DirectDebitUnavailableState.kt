package com.brarilia.brarilia.directdebit.viewmodel.state

/**
 * Direct debit can't be set up for this driver.
 */
object DirectDebitUnavailableState : DirectDebitEvent()
