package com.brarilia.brarilia.directdebit.viewmodel.state

/**
 * Direct debit needs an account first: the driver is sent to sign up.
 */
object DirectDebitSignUpState : DirectDebitEvent()
