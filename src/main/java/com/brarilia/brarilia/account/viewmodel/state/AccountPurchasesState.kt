/*
 * Outcome of an account purchases operation: not run, done, or failed, with no data.
 */
package com.brarilia.brarilia.account.viewmodel.state

sealed class AccountPurchasesState {
    object None : AccountPurchasesState()
    object Done : AccountPurchasesState()
    object Failure : AccountPurchasesState()
}
