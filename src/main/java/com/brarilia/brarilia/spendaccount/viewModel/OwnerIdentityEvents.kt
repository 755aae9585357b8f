package com.brarilia.brarilia.spendaccount.viewModel

// The outcome of an owner's identity check, as the identity screen shows it.

/** The check is running. */
data object OwnerEventFirstName : SpendAccountUiState()

/** The identity was accepted and stored on the application. */
data object OwnerEventLastName : SpendAccountUiState()

/** The identity could not be verified. */
data object OwnerEventFailure : SpendAccountUiState()

/** The last outcome has been handled. */
data object OwnerInfoEventNoop : SpendAccountUiState()
