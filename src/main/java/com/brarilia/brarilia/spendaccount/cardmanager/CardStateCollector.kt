/*
 * Turns each spend-account state passed to collect into view updates and navigation on the card
 * manager activity. A loading state shows the loading overlay. A card summary fills the card rows,
 * wires their click handlers and then fades the overlay out. A widget URL state logs an analytics
 * event and opens the URL in a web screen. Any other state passes the binding and a try-again
 * message resource to a helper, then finishes the activity.
 */
package com.brarilia.brarilia.spendaccount.cardmanager

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ViewSetPin
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.spendaccount.state.CardSummaryState
import com.brarilia.brarilia.spendaccount.state.SpendAccountLoadingState
import com.brarilia.brarilia.spendaccount.state.SpendAccountState2
import com.brarilia.brarilia.spendaccount.state.WidgetUrlState
import com.brarilia.brarilia.web.CustomWebActivity

class CardStateCollector(
    private val activity: MsaCardManagerActivity
) {
    /**
     * The branches are checked in order, and a state that matches none of the three types falls to
     * the else branch, which closes the screen.
     */
    suspend fun collect(value: SpendAccountState2) {
        when (value) {
            is SpendAccountLoadingState -> activity.binding.loadingView.root.show()
            is CardSummaryState -> {
                val card = value.card

                activity.binding.buttonCardLast4.setValue(card.last4, false)
                activity.binding.buttonExpDate.setValue(card.expirationDate, false)
                // The billing address may be null, and that null is passed to setValue as it is.
                activity.binding.buttonBillingAddress.setValue(card.billingAddress?.fullAddress, false)

                activity.binding.buttonLockState.apply {
                    // The row offers the opposite of the current state, so a disabled card reads
                    // locked and offers unlock.
                    if (card.isDisabled()) {
                        setTitle(activity.getString(R.string.action_unlock_card))
                        setValue(activity.getString(R.string.title_locked), false)
                    } else {
                        setTitle(activity.getString(R.string.action_lock_card))
                        setValue(activity.getString(R.string.title_unlocked), false)
                    }

                    setThrottledClick(CardActionCallback(card, activity))
                }

                // This callback takes its arguments in the reverse order from the lock row's
                // callback, so it is built through another constructor of CardActionCallback.
                activity.binding.buttonChangePin.setThrottledClick(CardActionCallback(activity, card))
                // CardManagerAction gets the activity plus a different number for each of these
                // two rows.
                activity.binding.buttonFindAtm.setThrottledClick(CardManagerAction(activity, 1))
                activity.binding.buttonAutoPay.setThrottledClick(CardManagerAction(activity, 2))

                // The overlay is hidden only after every row has been filled and wired.
                activity.binding.loadingView.root.fadeOutAndGone()
            }

            is WidgetUrlState -> {
                // The event is recorded before the web screen is started.
                activity.analyticsTracker.trackEvent(ViewSetPin.viewSetPin)
                activity.startActivity(
                    CustomWebActivity.createIntent(
                        context = activity,
                        page = value.widgetUrl
                    )
                )
            }

            else -> {
                androidx.media3.common.audio.c.S(activity.binding, R.string.message_try_again_or_call_support)
                activity.finish()
            }
        }
    }
}
