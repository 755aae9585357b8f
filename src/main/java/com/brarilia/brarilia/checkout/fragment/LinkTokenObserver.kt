/*
 * Drives the bank-account linking flow from link-token load states: it shows a loader while
 * loading, opens the linking screen on success, and reports failure with a toast. The fragment's
 * linkBankAccountOption decides what a completed link does: save a new account or reconnect an
 * existing one. Success, cancel and failure all clear that option, so a later token does not reuse
 * it.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.Observer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkTokenLoadState
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.payment.model.LinkBankAccountOption

internal class LinkTokenObserver<T>(
    private val fragment: CheckoutFragment
) : Observer<LinkTokenLoadState> {
    override fun onChanged(tokenState: LinkTokenLoadState) {
        if (tokenState == LinkTokenLoadState.Loading) {
            fragment.showLoadingLinkTokenState()
        } else if (tokenState is LinkTokenLoadState.Success) {
            fragment.hideLoadingLinkTokenState()
            fragment.showPlaidLinkAccountScreen(
                linkToken = tokenState.token,
                success = { publicToken, institutionId, accountIds ->
                    when (val option = fragment.linkBankAccountOption) {
                        // Saving needs both a public token and an institution id; if either is
                        // null or blank, an error toast is shown instead.
                        LinkBankAccountOption.Save -> {
                            if (!publicToken.isNullOrBlank() && !institutionId.isNullOrBlank()) {
                                fragment.viewModel.saveLinkedBankAccount(
                                    publicToken = publicToken,
                                    institutionId = institutionId,
                                    accountIds = accountIds
                                )
                            } else {
                                fragment.showToast(
                                    fragment.getString(R.string.title_linking_bank_account_error)
                                )
                            }
                        }
                        is LinkBankAccountOption.Reconnect -> {
                            // A same-day reconnect updates the existing linked account by its item
                            // id with the returned account ids; otherwise the linked account is
                            // refreshed.
                            if (option.isSameDay) {
                                fragment.viewModel.updateLinkedBankAccount(
                                    linkedBankAccountId = option.itemId,
                                    accountIds = accountIds
                                )
                            } else {
                                fragment.viewModel.refreshLinkedBankAccount()
                            }
                        }
                        else -> {
                        }
                    }
                    fragment.linkBankAccountOption = null
                },
                cancelled = {
                    when (val reconnectOption = fragment.linkBankAccountOption) {
                        is LinkBankAccountOption.Reconnect -> {
                            // A cancel marks verification as failed only for a same-day reconnect,
                            // and only when the cancel callback passes a non-null value.
                            if (reconnectOption.isSameDay && it != null) {
                                fragment.viewModel.markBankAccountVerificationAsFailed(
                                    linkedBankAccountId = reconnectOption.itemId
                                )
                            }
                        }
                        else -> {
                        }
                    }
                    fragment.linkBankAccountOption = null
                }
            )
        } else if (tokenState is LinkTokenLoadState.Failure) {
            // Failure clears the option first, then hides the loader and shows the state's
            // message.
            fragment.linkBankAccountOption = null
            fragment.hideLoadingLinkTokenState()
            fragment.showToast(tokenState.message)
        }
    }
}
