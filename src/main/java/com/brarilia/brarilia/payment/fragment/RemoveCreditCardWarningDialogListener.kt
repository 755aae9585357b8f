package com.brarilia.brarilia.payment.fragment

/** What the card-removal question reports: the driver keeps the card, or removes it. */
interface RemoveCreditCardWarningDialogListener {
    fun onRemoveCreditCardWarningCancelled()

    fun onRemoveCreditCardWarningConfirmed()
}
