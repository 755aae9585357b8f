package com.brarilia.brarilia.spendaccount.accountmanager

import com.brarilia.brarilia.spendaccount.state.ReadyState
import com.brarilia.brarilia.spendaccount.state.SpendAccountAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the account's routing and account numbers on the manage-account screen once they are
 * read; the account number starts masked.
 */
class CarouselState(private val fragment: MsaManagerFragment) : FlowCollector<SpendAccountAction> {
    override suspend fun emit(value: SpendAccountAction) {
        if (value is ReadyState) {
            fragment.binding.buttonRoutingNumber.setValue(value.account.routingNumber, false)
            fragment.binding.buttonAccountNumber.setValue(value.account.accountNumber, true)
        }
    }
}
