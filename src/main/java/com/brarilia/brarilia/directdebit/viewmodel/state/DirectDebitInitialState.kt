package com.brarilia.brarilia.directdebit.viewmodel.state

/**
 * A link token is being requested; sent ahead of the TokenState or MessageState that follows.
 */
object DirectDebitInitialState : DirectDebitEvent()
