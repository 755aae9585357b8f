package com.brarilia.brarilia.fuelcodes.viewmodel.state

/** A receipt e-mailed from the transaction details screen: sending, sent, or failed. */
sealed class TransactionReceiptState

object TransactionReceiptLoading : TransactionReceiptState()

object TransactionReceiptSent : TransactionReceiptState()

object TransactionReceiptError : TransactionReceiptState()
