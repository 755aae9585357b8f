package com.brarilia.brarilia.base.dialog

/** Told when a dialog closes. */
interface DialogDismissListener {
    fun onDismiss()
}

/** DefaultSuccessDialog's name for the same listener. */
typealias DialogResultListener = DialogDismissListener

/** Told when the user confirms a dialog. */
interface DialogConfirmListener {
    fun onConfirm()
}

/** Marks the screen that a dialog reports back to; the dialog casts it to that screen. */
interface DialogMarker
