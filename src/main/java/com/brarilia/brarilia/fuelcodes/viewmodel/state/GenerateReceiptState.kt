/*
 * Receipt generation progress; the view model posts Loading, then Success or Failure.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel.state

sealed class GenerateReceiptState {
    object Loading : GenerateReceiptState()
    object Success : GenerateReceiptState()
    object Failure : GenerateReceiptState()
}
