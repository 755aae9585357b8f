/*
 * Renders three parts of the dashboard fragment's binding from state objects: the card shipment
 * tracker, the fleet card panel with its purchase lock, and a short transaction list. Each part
 * has its own render method, and any state type that method does not match throws
 * NoWhenBranchMatchedException. User actions go back to fragment methods or to an unlock
 * confirmation dialog whose listener is the fragment. Only two things are kept between calls: the
 * lazily created transactions adapter and the unlock countdown timer. Every lock message or lock
 * reset cancels that timer before redrawing the panel.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.dashboard.fragment.ConfirmCardUnlockDialogFragment
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.ShipmentStatus
import com.brarilia.brarilia.domain.card.entity.VerificationStatus
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.TransactionListAdapter
import com.brarilia.brarilia.fleet.adapter.action.TransactionAction
import com.brarilia.brarilia.fuelcodes.TransactionDetailsIntents
import com.brarilia.brarilia.widget.ExpiryCountdownTimer

/**
 * Holds no views of its own: every render reads fragment.binding at call time, so it changes
 * whatever views that binding holds then.
 */
class DashboardCardSection(
    private val fragment: DashboardFragment,
) {
    /**
     * Created on first access by either transactions state and reused afterwards, so the list
     * keeps one adapter whose items are replaced in place.
     */
    private val transactionsAdapter = lazy { TransactionListAdapter() }
    /**
     * Countdown for a purchase-unlocked card, or null when none runs; at most one is kept, because
     * every path that replaces or clears it cancels the old one first.
     */
    private var unlockTimer: ExpiryCountdownTimer? = null

    /**
     * Puts the panel into a blocked state with a red message: the action button is disabled but
     * keeps the unlock label, and the new-card button and assigned-card row are hidden. Unlike
     * resetPurchaseLockUi, it changes the views without a lifecycle check.
     */
    private fun showCardMessage(@StringRes label: Int) {
        // Stops any running countdown first, or its next tick would overwrite the message set
        // below.
        unlockTimer?.cancel()
        unlockTimer = null
        fragment.binding.fleetCard.apply {
            unlockDescription.apply {
                setText(label)
                setTextColor(getColorOf(R.color.colors_content_negative_primary))
            }
            buttonFleetAction.apply {
                isEnabled = false
                setText(R.string.action_unlock_card)
            }
            buttonUnlockNewCard.setGone()
            assignedCardLayout.setGone()
        }
    }

    /**
     * Returns the panel to the locked state when no special card case applies and when the
     * countdown ends. The timer is always cleared, but views change only while the fragment is at
     * least RESUMED. Example: a non-null card with isCardAssigned true shows the new-card button
     * and the assigned row with card.last4, while a null card hides both.
     */
    private fun resetPurchaseLockUi(card: CardEntity?, isCardAssigned: Boolean) {
        unlockTimer?.cancel()
        unlockTimer = null

        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Removes the timer icon that the unlocked branch of renderFleetInfoState puts on the
            // description.
            fragment.binding.fleetCard.unlockDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            fragment.binding.fleetCard.apply {
                unlockDescription.setText(R.string.title_purchase_lock_description)
                buttonFleetAction.isEnabled = true
                buttonFleetActionReLock.setGone()
                // The !! throws if the layout holds no view with this id.
                root.findViewById<View>(R.id.text_fleet_locked_message)!!.setVisible()
                buttonUnlockNewCard.setVisibilityFlag(card != null && isCardAssigned)
                buttonFleetAction.apply {
                    setVisible()
                    setText(R.string.action_unlock_card)
                }
                // Hidden here and shown again below only for an assigned card.
                assignedCardLayout.setGone()
            }
            if (card != null) {
                if (isCardAssigned) {
                    fragment.binding.fleetCard.assignedCardLayout.setVisible()
                    fragment.binding.fleetCard.cardLast4.text = card.last4
                } else {
                    fragment.binding.fleetCard.buttonFleetAction.setText(fragment.binding.fleetCard.root.getStringOf(R.string.action_unlock_card))
                }
            }
        }
    }

    /**
     * Opens the unlock confirmation only when the fragment is exactly RESUMED; otherwise the call
     * does nothing. Null flags are stored as false, and card_id is written only for a non-null id,
     * so the dialog finds no such key otherwise.
     */
    fun showConfirmUnlockDialog(isCardAssigned: Boolean?, isVehicleNeeded: Boolean?, cardId: Int?) {
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val target = ConfirmCardUnlockDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_vehicle_needed", isVehicleNeeded == true)
                    putBoolean("is_card_assigned", isCardAssigned == true)
                    if (cardId != null) {
                        putInt("card_id", cardId)
                    }
                }
            }
            target.listener = fragment
            target.show(fragment.childFragmentManager, "ConfirmCardUnlockDialog")
        }
    }

    /**
     * Draws the shipment tracker. Pending or ordered cards show the steps tinted disabled, with no
     * checkmarks and no activate button. Shipped or delivered cards show them in the brand color,
     * with both checkmarks and the button. Any other shipment status hides the tracker but leaves
     * its divider as it was.
     */
    fun renderCardShipmentState(newState: _COROUTINE.a) {
        with(fragment.binding.cardStatus) {
            when (newState) {
                is CardVisibleState -> {
                    when (newState.card.shipmentStatus) {
                        ShipmentStatus.PENDING,
                        ShipmentStatus.ORDERED -> {
                            val disabledColor = root.getColorOf(R.color.colors_content_default_disabled)
                            // setTint changes each image's current drawable, so the color stays
                            // until a later render tints it again.
                            imageThree.drawable.setTint(disabledColor)
                            imageOne.drawable.setTint(disabledColor)
                            checkmarkShipped.setGone()
                            imageFive.drawable.setTint(disabledColor)
                            imageTwo.drawable.setTint(disabledColor)
                            checkmarkReady.setGone()
                            buttonActivateCard.setGone()
                            root.setVisible()
                            fragment.binding.dividerFleetCardStatus.setVisible()
                        }

                        ShipmentStatus.SHIPPED,
                        ShipmentStatus.DELIVERED -> {
                            val enabledColor = root.getColorOf(R.color.colors_content_brand_primary)
                            imageThree.drawable.setTint(enabledColor)
                            imageOne.drawable.setTint(enabledColor)
                            checkmarkShipped.setVisible()
                            imageFive.drawable.setTint(enabledColor)
                            imageTwo.drawable.setTint(enabledColor)
                            checkmarkReady.setVisible()
                            buttonActivateCard.setVisible()
                            root.setVisible()
                            fragment.binding.dividerFleetCardStatus.setVisible()
                        }

                        else -> root.setGone()
                    }
                    // Bound for every shipment status, even when the button is hidden; a throttled
                    // tap hands this render's card to the fragment.
                    buttonActivateCard.setThrottledClick {
                        fragment.activateCard(newState.card)
                    }
                }

                // Hides the tracker together with its divider.
                EmptyCardState -> {
                    root.setGone()
                    fragment.binding.dividerFleetCardStatus.setGone()
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Draws the fleet card panel. A suspended member sees only the account-locked notice with the
     * fleet name. Any other status shows the main section and picks the first matching card case:
     * card suspended, no purchase attempts left, purchase unlocked, and otherwise the locked
     * state. Click handlers are bound again on each render, so they use this state's card and
     * fleet.
     */
    fun renderFleetInfoState(newState: android.support.v4.media.session.a) {
        with(fragment.binding.fleetCard) {
            when (newState) {
                is FleetCardVisibleState -> {
                    when (newState.fleet.memberStatus) {
                        MemberStatus.SUSPENDED -> {
                            sectionMainFleetInfo.setGone()
                            fleetInfoSection.root.apply {
                                setVisible()
                                fleetInfoSection.label.text = getFormattedString(R.string.title_fleet_account_locked, newState.fleet.name)
                            }
                        }

                        else -> {
                            val buttonFleetAction = buttonFleetAction
                            val buttonUnlockNewCard = buttonUnlockNewCard
                            val buttonReLockCard = buttonFleetActionReLock
                            sectionMainFleetInfo.setVisible()
                            fleetInfoSection.root.setGone()
                            fleetName.text = newState.fleet.name
                            // The new-card button needs both a card and PIN verification; this
                            // same flag is later passed to resetPurchaseLockUi as isCardAssigned.
                            buttonUnlockNewCard.setVisibilityFlag(newState.card != null && newState.pinCodeVerificationEnabled)
                            // A card that is still purchase-locked asks to unlock that card by id,
                            // with isCardAssigned true. Otherwise, including when there is no
                            // card, the dialog is opened with the fleet's vehicle-centric flag and
                            // no id.
                            buttonFleetAction.setThrottledClick {
                                if (newState.card != null && !newState.card.isCardPurchaseUnlocked()) {
                                    showConfirmUnlockDialog(true, null, newState.card.id)
                                } else {
                                    showConfirmUnlockDialog(false, newState.fleet.vehicleCentricPinCodes, null)
                                }
                            }
                            buttonUnlockNewCard.setThrottledClick {
                                showConfirmUnlockDialog(false, newState.fleet.vehicleCentricPinCodes, null)
                            }
                            buttonReLockCard.setThrottledClick { fragment.reLockCard() }

                            when {
                                // Checked before attempts and unlock state, so a suspended card
                                // shows the disabled message even when it is unlocked.
                                newState.card?.verificationStatus == VerificationStatus.SUSPENDED -> {
                                    showCardMessage(R.string.title_card_disabled)
                                }

                                else -> {
                                    // Enabled here; the branches below decide whether it is shown.
                                    buttonReLockCard.isEnabled = true
                                    when {
                                        // Matches only a count of exactly 0; a null count falls
                                        // through.
                                        newState.card?.purchaseLockRemainingAttempts?.let { it == 0 } == true -> {
                                            showCardMessage(R.string.title_max_Attempts_reached)
                                        }

                                        // The card is unlocked, so relock is the only action
                                        // offered, and the timer icon marks the countdown text
                                        // that follows.
                                        newState.card?.isCardPurchaseUnlocked() == true -> {
                                            assignedCardLayout.setGone()
                                            root.findViewById<View>(R.id.text_fleet_locked_message)!!.setGone()
                                            buttonReLockCard.apply {
                                                setVisible()
                                                isEnabled = true
                                            }
                                            buttonUnlockNewCard.setGone()
                                            buttonFleetAction.setGone()
                                            fragment.binding.fleetCard.unlockDescription
                                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer, 0, 0, 0)
                                            // With no expiry time, or an application that is not
                                            // BrariliaApplication, no countdown starts and the
                                            // description keeps its previous text.
                                            newState.card.lockExpiryTime?.time?.let { expiryMs ->
                                                ((fragment.activity as BaseActivity).application as? BrariliaApplication)?.let { app ->
                                                    unlockTimer?.cancel()
                                                    // Built from the application and the expiry's time
                                                    // value taken from lockExpiryTime.
                                                    val timer = ExpiryCountdownTimer(app, expiryMs, 1)
                                                    // Kept so a later message, reset or unlocked render
                                                    // can cancel it.
                                                    unlockTimer = timer
                                                    timer.apply {
                                                        // Each tick rewrites the description with the time left.
                                                        tickListener = { timeLeft ->
                                                            unlockDescription.text = unlockDescription.getFormattedString(R.string.title_locked_card, timeLeft)
                                                        }
                                                        // When the countdown ends, the panel falls back to
                                                        // the locked state using the card and flag captured
                                                        // by this render, not necessarily the latest state.
                                                        finishListener = {
                                                            resetPurchaseLockUi(newState.card, newState.pinCodeVerificationEnabled)
                                                        }
                                                        start()
                                                    }
                                                }
                                            }
                                        }

                                        else -> resetPurchaseLockUi(newState.card, newState.pinCodeVerificationEnabled)
                                    }
                                }
                            }
                        }
                    }
                    // Reached for every member status.
                    root.setVisible()
                    fragment.binding.dividerFleetHeader.setVisible()
                }

                // Hides the panel and its header divider.
                HiddenPanel.INSTANCE -> {
                    root.setGone()
                    fragment.binding.dividerFleetHeader.setGone()
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Shows this state's transactions or empties the section. Items are replaced in place and the
     * whole list is redrawn with notifyDataSetChanged. Every item must be a TransactionUiModel and
     * every callback action a TransactionAction, or the cast throws ClassCastException.
     */
    fun renderTransactionsState(newState: androidx.media3.common.audio.c) {
        with(fragment.binding.transactions) {
            when (newState) {
                is TransactionsVisibleState -> {
                    list.apply {
                        // Reading value creates the adapter on first use.
                        adapter = transactionsAdapter.value
                        addDividers(0, 7)
                        transactionsAdapter.value.apply {
                            // A tapped row opens its details, as the full fleet list does.
                            callback = { action ->
                                val transaction = (action as TransactionAction).transaction
                                fragment.startActivity(TransactionDetailsIntents.createIntent(fragment.requireContext(), transaction))
                            }
                            // Cleared before adding, so the list holds only this state's
                            // transactions and none from the previous render.
                            this.items.clear()
                            this.items.addAll(newState.transactions.map { it as TransactionUiModel })
                            notifyDataSetChanged()
                        }
                    }
                    // Opens the full list for the fleet id captured by this render.
                    buttonViewTransactions.setDebouncedClick {
                        fragment.openFleetTransactions(newState.fleetId)
                    }
                    root.setVisible()
                    fragment.binding.dividerFleetTransactions.setVisible()
                }

                // Empties the adapter as well as hiding the section, so old rows are not shown
                // when it becomes visible again.
                HiddenNotice.INSTANCE -> {
                    transactionsAdapter.value.apply {
                        items.clear()
                        notifyDataSetChanged()
                    }
                    root.setGone()
                    fragment.binding.dividerFleetTransactions.setGone()
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
