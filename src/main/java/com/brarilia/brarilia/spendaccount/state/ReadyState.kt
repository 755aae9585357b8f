/*
 * Holds loaded spend account info as a SpendAccountAction subtype.
 */
package com.brarilia.brarilia.spendaccount.state

import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity

data class ReadyState(val account: SpendAccountInfoEntity) : SpendAccountAction()
