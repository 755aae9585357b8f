/*
 * Sets the spend account state flow straight to under review, replacing its value without
 * suspending.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.msa.usecase.SpendAccountState

class MsaUnderReviewUpdater(private val viewModel: SpendAccountStateViewModel) {
    fun update() {
        viewModel.stateFlow.value = SpendAccountState.MsaUnderReview
    }
}
