/*
 * A DirectDebitState variant that holds one error message string.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state

class ErrorState2(val message: String) : DirectDebitState()
