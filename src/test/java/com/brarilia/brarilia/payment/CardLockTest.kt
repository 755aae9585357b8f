package com.brarilia.brarilia.payment

import android.os.Bundle
import android.view.View
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.card.fragment.MsaCardAuthFragment
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.spendaccount.cardmanager.MsaCardManagerActivity
import org.robolectric.Robolectric
import com.brarilia.brarilia.card.fragment.CardAuthFragment
import com.brarilia.brarilia.card.viewmodel.state.ErrorState2
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.VerificationStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The Spend tab's card manager locks the owner's card at the stand-in backend and then shows it locked. */
@RunWith(RobolectricTestRunner::class)
class CardManagerLockTest {
    private val backend = StandInBackend.start()

    init {
        appGraph("owner@example.com", "fleet-2024")
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theCardManagersLockLocksTheCard() {
        val controller = Robolectric.buildActivity(MsaCardManagerActivity::class.java, spendDashboardIntent(R.id.section_card_info)).setup()
        val manager = controller.get()
        idleUntil { manager.binding.buttonLockState.getValue() == manager.getString(R.string.title_unlocked) }
        tap(manager.binding.buttonLockState)
        manager.supportFragmentManager.executePendingTransactions()
        val dialog = manager.supportFragmentManager.findFragmentByTag("CardAuthDialog") as MsaCardAuthFragment
        tap(dialog.requireView().findViewById(R.id.button_toggle_card)!!)
        idleUntil { manager.binding.buttonLockState.getValue() == manager.getString(R.string.title_locked) }
        assertEquals(manager.getString(R.string.title_locked), manager.binding.buttonLockState.getValue())
        assertEquals("suspended", backend.tables.getValue("cards").single { it["id"].asInt == 41 }["verification_status"].asString)
        controller.pause().stop().destroy()
    }
}

/** The card lock's rules on the Application's graph: a suspended card's dialog unlocks (a refused unlock keeps it open); without a card nothing is called. */
@RunWith(RobolectricTestRunner::class)
class CardLockTest {
    private val backend = StandInBackend.start()

    init {
        appGraph("owner@example.com", "fleet-2024")
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun statuses() = backend.tables.getValue("cards").map { it["verification_status"].toString() }

    private fun card(status: VerificationStatus) =
        CardEntity(7, "4242", null, null, "12/30", status, 1, null, purchaseLockState = null)

    private fun lockDialog(card: CardEntity?) = hostActivity().show(CardAuthFragment().apply {
        arguments = Bundle().apply {
            putBoolean("enable-mode", card?.isDisabled() == true)
            putParcelable("card", card)
        }
    })

    @Test
    fun aSuspendedCardOpensInUnlockModeAndAFailedUnlockKeepsTheDialog() {
        val dialog = lockDialog(card(VerificationStatus.SUSPENDED))
        assertEquals(dialog.getString(R.string.title_enable_card),
            dialog.requireView().findViewById<android.widget.TextView>(R.id.text_title)!!.text.toString())
        // Card 7 is none of the owner's: the backend refuses its unlock.
        val before = statuses()
        tap(dialog.requireView().findViewById(R.id.button_toggle_card)!!)
        idleUntil { dialog.viewModel.value.state.value is ErrorState2 }
        assertEquals(before, statuses())
        assert(dialog.isAdded)
    }

    @Test
    fun withoutACardNothingIsCalledAndTheDialogCloses() {
        val before = statuses()
        val dialog = lockDialog(null)
        tap(dialog.requireView().findViewById(R.id.button_toggle_card)!!)
        idleUntil { !dialog.isAdded }
        assertEquals(before, statuses())
        assertFalse(dialog.isAdded)
    }
}
