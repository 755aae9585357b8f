/*
 * Draws fleet member screen states onto FleetMemberActivity's binding. The kind value chooses
 * which state family the incoming value is cast to: 0 for member details, 1 for the card-lock
 * switch, 2 for the recent transactions section, 3 for the title banner, and any other value for a
 * transaction tap that opens TransactionDetailsActivity. Each branch casts without checking, so a
 * value from the wrong family throws ClassCastException. In kinds 0 and 1, loading states show the
 * loading layout, and every other handled state calls hideLoading before it touches the views.
 */
package com.brarilia.brarilia.fleet

import android.telephony.PhoneNumberUtils
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.action.TransactionAction
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableMember
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.fleet.viewmodel.state.CardEmptyState
import com.brarilia.brarilia.fleet.viewmodel.state.CardLoaded
import com.brarilia.brarilia.fleet.viewmodel.state.CardLoading
import com.brarilia.brarilia.fleet.viewmodel.state.CardLockedState
import com.brarilia.brarilia.fleet.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetContentState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetFailedState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetRefreshState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetStatusState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsEmpty
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsFailed
import com.brarilia.brarilia.fleet.viewmodel.state.MemberErrorState
import com.brarilia.brarilia.fleet.viewmodel.state.MemberLoadingState
import com.brarilia.brarilia.fleet.viewmodel.state.MessageState
import com.brarilia.brarilia.fleet.viewmodel.state.PausedState
import com.brarilia.brarilia.fuelcodes.TransactionDetailsActivity
import com.brarilia.brarilia.widget.SnackbarHelper
import java.util.Locale

class FleetMemberStateObserver(private val kind: Int, private val activity: FleetMemberActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                // A FleetContentState that matches none of the four branches below leaves the
                // screen unchanged.
                val memberState = state as FleetContentState
                with(activity.binding) {
                    if (memberState is MemberLoadingState) {
                        loadingLayout.root.setVisible()
                    } else if (memberState is AvailableMember) {
                        activity.hideLoading()
                        memberName.text = memberState.model.name
                        // The number is formatted with US conventions whatever the device locale.
                        memberPhone.text = PhoneNumberUtils.formatNumber(memberState.model.phone, Locale.US.country)
                        memberEmail.text = memberState.model.email

                        // Admins get the manager label and no pause switch. For other members the
                        // switch mirrors isPaused. Setting isChecked from code still fires
                        // FleetSwitchListener, which ignores the change because the switch is not
                        // pressed.
                        if (memberState.model.isAdmin) {
                            textManager.setVisible()
                            switchPause.setGone()
                        } else {
                            switchPause.isChecked = memberState.model.isPaused
                        }
                    } else if (memberState is ErrorMessageState) {
                        activity.hideLoading()
                        androidx.media3.common.audio.c.T(activity.binding, memberState.message)
                    } else if (memberState is MemberErrorState) {
                        activity.hideLoading()
                        androidx.media3.common.audio.c.T(activity.binding, "No Member!")
                        // With no member to show, the screen closes after the message.
                        activity.finish()
                    }
                }
            }
            1 -> {
                val transactionsState = state as FleetRefreshState
                with(activity.binding) {
                    when (transactionsState) {
                        is CardLoading -> {
                            loadingLayout.root.setVisible()
                        }
                        is CardLoaded -> {
                            activity.hideLoading()
                            // The lock switch appears only for a card that is ready to use.
                            // Checked means the card is disabled, so a checked switch reads as
                            // locked.
                            if (transactionsState.model.isReadyToUse()) {
                                switchLockCard.isChecked = transactionsState.model.isDisabled()
                                switchLockCard.setVisible()
                            } else {
                                switchLockCard.setGone()
                            }
                        }
                        is CardEmptyState -> {
                            activity.hideLoading()
                            switchLockCard.setGone()
                        }
                        is MessageState -> {
                            activity.hideLoading()
                            // Messages go to a snackbar on the root view without changing the
                            // switch.
                            SnackbarHelper.showSnackbarWithMessage(root, activity, transactionsState.message)
                        }
                    }
                }
            }
            2 -> {
                val transactionsState = state as FleetFailedState
                with(activity.binding.recentTransactions) {
                    when (transactionsState) {
                        is FleetTransactionsEmpty -> activity.binding.recentTransactions.root.setGone()
                        FleetTransactionsFailed -> activity.binding.recentTransactions.root.setGone()
                        is AvailableTransactions -> {
                            root.setVisible()

                            // The "more" link is shown only when the state reports further
                            // transactions.
                            textMore.setVisibilityFlag(transactionsState.hasMore)

                            activity.recentTransactionAdapter.value.apply {
                                // Every transaction must be a TransactionUiModel, or this cast
                                // throws.
                                val incomingList = transactionsState.transactions.map { it as TransactionUiModel }

                                items.apply {
                                    clear()
                                    addAll(incomingList)
                                }

                                // The list is replaced wholesale, so a full refresh is signalled
                                // instead of item-level changes.
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            3 -> {
                val statusState = state as FleetStatusState
                with(activity.binding.title) {
                    // Any status other than paused or card-locked hides the title.
                    when (statusState) {
                        is PausedState -> {
                            text = activity.getString(R.string.title_paused)
                            setVisible()
                        }
                        is CardLockedState -> {
                            text = activity.getString(R.string.title_card_locked)
                            setVisible()
                        }
                        else -> {
                            setGone()
                        }
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 3 treats the value as a tapped transaction.
                val transactionAction = state as TransactionAction
                activity.startActivity(TransactionDetailsActivity.createIntent(activity, transactionAction.transaction))
            }
        }
    }
}
