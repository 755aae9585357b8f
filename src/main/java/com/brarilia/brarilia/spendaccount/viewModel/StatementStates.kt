package com.brarilia.brarilia.spendaccount.viewModel

/** A statement is being fetched. */
data object LoadingState : SpendAccountLoadState()

/** The statements could not be listed or a statement could not be fetched. */
data object ErrorState2 : SpendAccountLoadState()
