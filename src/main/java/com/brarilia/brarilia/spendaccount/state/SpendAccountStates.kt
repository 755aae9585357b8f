package com.brarilia.brarilia.spendaccount.state

/** The card is being read. */
data object SpendAccountLoadingState : SpendAccountState2()

/** The card or its account could not be read. */
data object CardLoadErrorState : SpendAccountState2()

/** The account a transfer starts from is being read. */
data object TransferFundsLoadingState : SpendAccountAction()

/** The account a transfer starts from could not be read. */
data object TransferFundsLoadErrorState : SpendAccountAction()
