package com.brarilia.brarilia.spendaccount.viewModel

/** What the spend account dashboard shows of its balance and activity list. */
sealed class SpendAccountDetailsState {
    /** Whether the activity list shows; null leaves it as it is. */
    abstract val showCashActivityList: Boolean?

    data class Update(
        val showLoadingView: Boolean = false,
        val showErrorView: Boolean = false,
        override val showCashActivityList: Boolean? = null,
    ) : SpendAccountDetailsState()
}
