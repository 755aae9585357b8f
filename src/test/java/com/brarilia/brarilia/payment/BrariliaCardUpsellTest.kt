package com.brarilia.brarilia.payment

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.whileLooping
import com.google.gson.JsonObject
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardUpsellDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** The branded card's waiting list over the map, on the Application's graph: a partial address can't be saved; a full one is pre-registered and shows the copy; "ask later" records the skip. */
@RunWith(RobolectricTestRunner::class)
class BrariliaCardUpsellTest {
    private val backend = StandInBackend.start()
    private val session: SessionRepository

    init {
        // The waiting list's copy among the backend's global parameters
        backend.seed.getAsJsonArray("parameters").add(JsonObject().apply {
            addProperty("id", "90")
            addProperty("name", "Card waiting list")
            addProperty("code", "brarilia_card_waiting_list_copy")
            addProperty("value", "You're number 12 on the list")
        })
        val koin = appGraph()
        session = koin.get(named<DefaultSessionRepository>())
        // The app keeps the global parameters from its start.
        whileLooping { koin.get<SimpleUseCase<Boolean>>(named<SynchronizeGlobalParametersUseCase>()).getResult() }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun registrations() = backend.users["driver@example.com"]!!.getAsJsonArray("card_registrations")?.map { it.asJsonObject }.orEmpty()
    private fun skipDate() = (whileLooping { session.getBrariliaCardUpsellSkipDate() } as? Result.Success)?.data.orEmpty()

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
        assertEquals(listOf("100 Main St", "Joliet", "IL", "60431"), listOf("street", "city", "state", "zipcode").map { registrations().single()[it].asString })
        assertEquals("You're number 12 on the list", dialog.binding.sectionReservationInfo.textInfo.text.toString())
    }

    @Test
    fun askingLaterRecordsTheSkipAndClosesTheUpsell() {
        val closed = mutableListOf<Unit>()
        val dialog = upsell(closed)
        tap(dialog.binding.sectionBrariliaExplainer.buttonJoin)
        tap(dialog.binding.sectionRegisterForm.buttonAskLater)
        idleUntil { skipDate().isNotEmpty() }
        assertTrue(skipDate(), skipDate().matches(Regex("\\d{4}-\\d{2}-\\d{2}T.*")))
        assertEquals(1, closed.size)
        assertTrue(registrations().isEmpty())
    }
}
