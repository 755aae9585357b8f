package com.brarilia.brarilia.payment

import android.app.Application
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListCopyUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardPreRegistrationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardWaitingListSkipDateUseCase
import com.brarilia.brarilia.domain.parameters
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardUpsellDialogFragment
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUpsellViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardUpSellUseCaseStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J124's waiting list over the map: a partial address can't be saved; a full one is pre-registered and shows the copy; "ask later" records the skip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrariliaCardUpsellTest {
    private val saved = mutableListOf<SaveBrariliaCardRegistrationParams>()
    private val skips = mutableListOf<String>()

    init {
        val session = fake<SessionRepository>(
            "getUserCredentials" to { _ -> Result.Success(AuthenticationCredentialsEntity("token")) },
            "saveBrariliaCardUpsellSkipDate" to { args -> skips += args[0] as String; Result.Success(true) },
        )
        val cards = fake<BrariliaCardRepository>("savePreRegistration" to { args -> saved += args[1] as SaveBrariliaCardRegistrationParams; Result.Success(true) })
        val store = BrariliaCardUpSellUseCaseStore(
            SaveBrariliaCardWaitingListSkipDateUseCase(session), SaveBrariliaCardPreRegistrationUseCase(session, cards),
            GetBrariliaCardWaitingListCopyUseCase(parameters("brarilia_card_waiting_list_copy" to "You're number 12 on the list")),
            GetCurrentUserSessionUseCase(session), object : SimpleUseCase<Boolean> { override suspend fun getResult() = Result.Success(true) },
        )
        startKoin { modules(module { viewModel { BrariliaCardUpsellViewModel(store, Errors as ErrorHandler) } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun upsell(closed: MutableList<Unit>) = hostActivity().show(BrariliaCardUpsellDialogFragment().apply {
        actions = object : BrariliaCardUpsellDialogFragment.Actions { override fun onBrariliaCardUpsellClosed() { closed += Unit } }
    })

    @Test
    fun aFullAddressIsPreRegisteredAndTheReservationShowsTheCopy() {
        val dialog = upsell(mutableListOf())
        val form = dialog.binding.sectionRegisterForm
        tap(dialog.binding.sectionBrariliaExplainer.buttonJoin)
        form.inputStreet.editText!!.setText("100 Main St")
        form.inputCity.editText!!.setText("Joliet")
        form.inputState.editText!!.setText("IL")
        form.inputZipCode.editText!!.setText("6043")
        assertFalse(form.buttonSave.isEnabled)

        form.inputZipCode.editText!!.setText("60431")
        tap(form.buttonSave)
        idleUntil { dialog.binding.sectionReservationInfo.textInfo.text.isNotEmpty() }
        assertEquals(listOf(SaveBrariliaCardRegistrationParams("100 Main St", "Joliet", "IL", "60431")), saved)
        assertEquals("You're number 12 on the list", dialog.binding.sectionReservationInfo.textInfo.text.toString())
    }

    @Test
    fun askingLaterRecordsTheSkipAndClosesTheUpsell() {
        val closed = mutableListOf<Unit>()
        val dialog = upsell(closed)
        tap(dialog.binding.sectionBrariliaExplainer.buttonJoin)
        tap(dialog.binding.sectionRegisterForm.buttonAskLater)
        idleUntil { skips.isNotEmpty() }
        assertTrue(skips.single().matches(Regex("\\d{4}-\\d{2}-\\d{2}T.*")))
        assertEquals(1, closed.size)
        assertTrue(saved.isEmpty())
    }
}
