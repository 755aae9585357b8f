package com.brarilia.brarilia.payment

import android.app.Application
import android.os.Bundle
import android.view.View
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.card.fragment.MsaCardAuthFragment
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.spendaccount.cardmanager.MsaCardManagerActivity
import org.robolectric.Robolectric
import com.brarilia.brarilia.card.fragment.CardAuthFragment
import com.brarilia.brarilia.card.viewmodel.CardLockViewModel
import com.brarilia.brarilia.card.viewmodel.dependencies.CardAuthDependencies
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.VerificationStatus
import com.brarilia.brarilia.domain.card.repository.CardRepository
import com.brarilia.brarilia.domain.card.usecase.DisableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.EnableCardUseCase
import com.brarilia.brarilia.domain.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J80: the Spend tab's card manager locks the owner's card at the stand-in backend and then shows it locked. */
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

/** J80's rules: a suspended card's dialog unlocks (a refused unlock keeps it open); without a card nothing is called. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardLockTest {
    private val calls = mutableListOf<String>()
    private val cards = fake<CardRepository>(
        "disableCard" to { args -> calls += "lock"; Result.Success((args[0] as CardEntity).copy(verificationStatus = VerificationStatus.SUSPENDED)) },
        "enableCard" to { _ -> calls += "unlock"; Result.Failure(Error.InternalError(message = "Card can't be unlocked")) },
    )

    init {
        startKoin {
            modules(module { viewModel { CardLockViewModel(CardAuthDependencies(DisableCardUseCase(cards), EnableCardUseCase(cards), Errors)) } })
        }
    }

    @After
    fun stop() = stopKoin()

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
        tap(dialog.requireView().findViewById(R.id.button_toggle_card)!!)
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("unlock"), calls)
        assert(dialog.isAdded)
    }

    @Test
    fun withoutACardNothingIsCalledAndTheDialogCloses() {
        val dialog = lockDialog(null)
        tap(dialog.requireView().findViewById(R.id.button_toggle_card)!!)
        idleUntil { !dialog.isAdded }
        assertEquals(emptyList<String>(), calls)
        assertFalse(dialog.isAdded)
    }
}
