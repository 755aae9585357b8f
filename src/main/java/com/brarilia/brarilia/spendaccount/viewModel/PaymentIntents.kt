package com.brarilia.brarilia.spendaccount.viewModel

// What the card manager's dialogs hear back from auto-pay and statement payment requests.

/** An auto-pay change is being sent. */
data object ToggleUpdateState : SpendAccountIntent()

/** Auto-pay is now on or off, as [autoPay] says. */
data class ToggleUpdateSuccessState(val autoPay: Boolean) : SpendAccountIntent()

/** The auto-pay change failed. */
data object AutoPayError : SpendAccountIntent()

/** A statement payment is being sent. */
data object PaymentRetryState : SpendAccountIntent()

/** The statement was paid. */
data object PaymentSuccessEvent : SpendAccountIntent()

/** The statement payment failed. */
data object PaymentErrorState : SpendAccountIntent()
