/*
 * Turns four kinds of screen state into changes on the owning fragment's view binding, so
 * `owner.binding` must exist whenever a collect method runs. Each collect method matches one state
 * type and updates only the views tied to that type: balance and payment due, card section,
 * transaction list, or reward points. Button clicks set here call back into the fragment with the
 * account or card the state carried. A loaded account also starts a transaction fetch through the
 * fragment's view model, and the fragment's list adapter must already be a `CashActivitiesAdapter`
 * when list items arrive.
 */
package com.brarilia.brarilia.spendaccount

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.brarilia.brarilia.extensions.formatWithCommas
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.formatDate
import com.brarilia.brarilia.common.utils.parseDateOrNull
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardStateBase
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.payment.adapter.CashActivitiesAdapter
import com.brarilia.brarilia.payment.viewmodel.state.BalanceLoadingState
import com.brarilia.brarilia.payment.viewmodel.state.CarrierAccountState
import com.brarilia.brarilia.payment.viewmodel.state.ContentState
import com.brarilia.brarilia.payment.viewmodel.state.ItemsState2
import com.brarilia.brarilia.payment.viewmodel.state.NoAccountState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentState
import com.brarilia.brarilia.payment.viewmodel.state.TransactionsEmptyState
import com.brarilia.brarilia.payment.viewmodel.state.TransactionsLoadingState
import com.brarilia.brarilia.spendaccount.state.CardDetailsState
import com.brarilia.brarilia.spendaccount.state.CardOptionsState
import com.brarilia.brarilia.spendaccount.state.SpendAccountLoadingState
import com.brarilia.brarilia.spendaccount.state.SpendAccountState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Applies the spend account screen's state updates to the fragment's views.
class SpendAccountStateCollector(
    private val owner: SpendAccountDashboardFragment
) {

    /**
     * Only a `CarrierAccountState` with a non-null account changes the balance views, so a null
     * account leaves `loadingBalance` visible if a loading state showed it earlier.
     */
    fun collectPaymentState(state: PaymentState) {
        with(owner.binding) {
            when (state) {
                is BalanceLoadingState -> loadingBalance.setVisible()
                is CarrierAccountState -> {
                    state.account?.let { account ->
                        textAvailableBalance.text = account.availableBalance
                        loadingBalance.setGone()

                        // Each account state replaces this click listener, so the button always
                        // opens transactions for the most recent account id.
                        buttonViewAllTransactions.setThrottledClick {
                            owner.openAllTransactions(account.id)
                        }
                        val viewModel = owner.spendAccountViewModel
                        // Every account state launches a new fetch for that account id on the IO
                        // dispatcher and hands the job to `registerJob` under the fixed key
                        // "loadTransactions".
                        viewModel.registerJob(
                            "loadTransactions",
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.fetchTransactions(account.id)
                            }
                        )

                        // Nothing in this method disables these buttons again, so they stay
                        // enabled after any later state.
                        buttonCashout.isEnabled = true
                        setBalanceButton.isEnabled = true

                        val removeAcctBtn = layoutAccountLocked
                        // The locked layout is shown and made clickable only for locked accounts;
                        // its click passes the whole account to `removeAccount`.
                        if (account.isLocked) {
                            removeAcctBtn.setVisible()
                            removeAcctBtn.setThrottledClick {
                                owner.removeAccount(account)
                            }
                        } else {
                            removeAcctBtn.setGone()
                        }

                        val cashoutBtn = manualPayLayout.buttonManualPay
                        val paymentDueOnTextView = manualPayLayout.textPaymentDue
                        val paymentDueGroup = manualPayLayout.groupManualPay
                        // When no payment is needed the whole manual pay group is hidden, and the
                        // amount and due text keep whatever an earlier state set.
                        if (account.needsPayment) {
                            // The button's click opens the auto-pay notification dialog for this
                            // account rather than acting on the payment directly.
                            cashoutBtn.setThrottledClick {
                                owner.addAutoPayNotificationDialog(account)
                            }
                            manualPayLayout.textPaymentAmount.text = account.paymentAmount

                            // A past-due account replaces the due date with a fixed past-due title
                            // in the negative color and semi-bold font.
                            if (account.isPastDue) {
                                paymentDueOnTextView.setText(R.string.title_payment_past_due)
                                paymentDueOnTextView.setTextColor(
                                    paymentDueOnTextView.getColorOf(R.color.colors_content_negative_primary)
                                )
                                paymentDueOnTextView.typeface = ResourcesCompat.getFont(
                                    paymentDueOnTextView.context,
                                    R.font.open_sans_semi_bold
                                )
                            } else {
                                // Keeps the raw due date when it can't be reformatted.
                                paymentDueOnTextView.text = paymentDueOnTextView.getFormattedString(
                                    R.string.title_payment_due_on,
                                    account.paymentDueOn?.let { dueOn ->
                                        dueOn.parseDateOrNull("yyyy-MM-dd")?.let {
                                            // A null `paymentDueOn` passes an empty string into
                                            // the due-on format, so the label shows without a
                                            // date.
                                            it.formatDate("MMM dd, yyyy")
                                        } ?: dueOn
                                    } ?: ""
                                )
                                // The color and font are set again in this branch because the same
                                // `TextView` is reused across states, and an account that stops
                                // being past due would otherwise keep the negative color and
                                // semi-bold font.
                                paymentDueOnTextView.setTextColor(
                                    paymentDueOnTextView.getColorOf(R.color.colors_content_default_tertiary)
                                )
                                paymentDueOnTextView.typeface = ResourcesCompat.getFont(
                                    paymentDueOnTextView.context,
                                    R.font.open_sans_regular
                                )
                            }

                            paymentDueGroup.setVisible()
                        } else {
                            paymentDueGroup.setGone()
                        }
                    }
                }
                // This branch leaves the balance views and the loading indicator unchanged.
                NoAccountState -> {
                    emptyStateGroup.setVisible()
                    buttonViewAllTransactions.setGone()
                }
                else -> {}
            }
        }
    }

    /**
     * The card area has three layouts: loading, activate card, and manual pay. Each detail branch
     * shows one and hides the others. The loading branch only shows its own layout and does not
     * hide the other two.
     */
    fun collectSpendAccountState(state: SpendAccountState) {
        with(owner.binding) {
            when (state) {
                is SpendAccountLoadingState -> cardLoadingLayout.root.setVisible()
                is CardOptionsState -> with(state) {
                    // The `let` receiver is unused; the body reads `card` from the state directly.
                    card.let {
                        val accountSelector = activateCardLayout
                        accountSelector.buttonActivateCard.setVisible()
                        accountSelector.buttonActivateCard.setThrottledClick {
                            // The click passes the card captured from this state, not one read
                            // later.
                            owner.selectSpendAccount(card)
                        }
                        accountSelector.root.setVisible()

                        // The manual pay layout is hidden here, so the due-date group set by
                        // `collectPaymentState` is not visible while the card needs activating.
                        manualPayLayout.root.setGone()
                        cardLoadingLayout.root.setGone()
                    }
                }
                is CardDetailsState -> with(state) {
                    card.let {
                        // The card's `last4` value is inserted into the dotted last-four string
                        // resource.
                        manualPayLayout.tvAddress.text = owner.getString(
                            R.string.title_last_4_with_dots,
                            card.last4
                        )
                        manualPayLayout.root.setVisible()

                        activateCardLayout.root.setGone()
                        cardLoadingLayout.root.setGone()
                    }
                }
                else -> {
                    // Any other spend account state hides all three card layouts.
                    cardLoadingLayout.root.setGone()
                    manualPayLayout.root.setGone()
                    activateCardLayout.root.setGone()
                }
            }
        }
    }

    fun collectContentState(state: ContentState) {
        with(owner.binding) {
            val emptyList = emptyStateGroup
            val manageSpendingBtn = buttonViewAllTransactions
            val loadingTransactionPlaceholder = transactionsLoadingLayout
            // The list, the empty group and the view-all button are switched together so that only
            // one of the list or the empty state is visible.
            when (state) {
                is ItemsState2 -> {
                    (recyclerViewTransactions.adapter as CashActivitiesAdapter)
                        .submitData(
                            lifecycle = owner.lifecycle,
                            pagingData = PagingData.from(state.list)
                        )
                    // The adapter cast fails if the recycler has no `CashActivitiesAdapter` when
                    // items arrive. `PagingData.from` wraps the full list as a single static page,
                    // which replaces the adapter's contents.
                    manageSpendingBtn.setVisible()
                    emptyList.setGone()
                    loadingTransactionPlaceholder.root.setGone()
                }
                TransactionsEmptyState -> {
                    manageSpendingBtn.setGone()
                    emptyList.setVisible()
                    loadingTransactionPlaceholder.root.setGone()
                }
                // Loading only shows the placeholder and leaves the list, empty group and button
                // as they were.
                TransactionsLoadingState -> loadingTransactionPlaceholder.root.setVisible()
            }
        }
    }

    fun collectDashboardState(state: DashboardStateBase) {
        with(owner.binding) {
            when (state) {
                is com.brarilia.brarilia.dashboard.viewmodel.state.SuccessState -> {
                    // Points are formatted by `formatWithCommas` and the card fades in on every
                    // success state, with its click going to the point program.
                    state.dollarPointUiModel.let { model ->
                        val dollarPointReward = dollarPointRewardLayout
                        val root = dollarPointReward.root
                        val pointsText = dollarPointReward.pointsText

                        pointsText.text = model.entity.pointsBalance.formatWithCommas()

                        root.setThrottledClick {
                            owner.navigateToPointProgram()
                        }
                        root.showWithFade()
                    }
                }
                is com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState -> {
                    // Only the loading state hides the reward card; any other dashboard state
                    // leaves it as it is.
                    dollarPointRewardLayout.root.setGone()
                }
                else -> {}
            }
        }
    }
}
