package com.brarilia.brarilia.payment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationStatusEntity.OPTED_IN
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationStatusEntity.WAITLISTED
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.mudflapcard.BrariliaCardOptInActivity
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardConfirmationFragment
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardInfoFragment
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardUserFormFragment
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.whileLooping
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** On the Application's graph: the branded card's opt-in: its explainer, the driver's names, then the mailing address. */
@RunWith(RobolectricTestRunner::class)
class BrariliaCardOptInTest {
    private val backend = StandInBackend.start()
    /** The card registrations the app keeps on the device. */
    private val cards = appGraph().get<BrariliaCardRepository>(named<DefaultBrariliaCardRepository>())
    private fun stored() = (whileLooping { cards.getRegistration(StorageSource.LocalStorage) } as Result.Success).data

    init {
        whileLooping { cards.deleteRegistrations() }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun Fragment.type(id: Int, text: String) =
        requireView().findViewById<TextInputLayout>(id)!!.editText!!.setText(text)

    /** What a view shows: a field's hint, else its text. */
    private fun Fragment.words(id: Int) = requireView().findViewById<View>(id)!!
        .let { if (it is TextInputLayout) it.hint else (it as TextView).text }.toString()

    private inline fun <reified T : Fragment> BrariliaCardOptInActivity.shown(): T {
        idleUntil { supportFragmentManager.fragments.lastOrNull() is T }
        return supportFragmentManager.fragments.last() as T
    }

    @Test
    fun aNewDriverReadsTheExplainerGivesTheirNamesAndTheAddressForTheCard() {
        val activity = Robolectric.buildActivity(BrariliaCardOptInActivity::class.java).setup().get()

        val info = activity.shown<BrariliaCardInfoFragment>()
        assertEquals(listOf(R.string.title_brarilia_card_waiting_list, R.string.title_save_even_more_every_month, R.string.action_continue)
            .map(activity::getString), listOf(R.id.textBrariliaCardTitle, R.id.textSaveEvenMoreTitle, R.id.button_continue).map { info.words(it) })
        tap(info.requireView().findViewById(R.id.button_continue)!!)

        val names = activity.shown<BrariliaCardUserFormFragment>()
        assertEquals(listOf(R.string.title_card_opt_in_almost_there, R.string.hint_carrier_name, R.string.hint_first_name, R.string.hint_last_name,
            R.string.title_next).map(activity::getString), listOf(R.id.textAlmostThereTitle, R.id.text_input_carrier_name,
            R.id.text_input_first_name, R.id.text_input_last_name, R.id.button_next).map { names.words(it) })
        names.type(R.id.text_input_carrier_name, "Reyes Freight")
        names.type(R.id.text_input_first_name, "Dana")
        names.type(R.id.text_input_last_name, "Reyes")
        tap(names.requireView().findViewById(R.id.button_next)!!)

        val address = activity.shown<BrariliaCardConfirmationFragment>()
        assertEquals(listOf(R.string.title_card_mailing_address, R.string.hint_street, R.string.hint_city, R.string.hint_state, R.string.hint_zip_code,
            R.string.title_save).map(activity::getString), listOf(R.id.textWhereWeCanMailYourCard, R.id.text_input_street, R.id.text_input_city,
            R.id.text_input_state, R.id.text_input_zip_code, R.id.button_save).map { address.words(it) })
        address.type(R.id.text_input_street, "1 Depot Rd")
        address.type(R.id.text_input_city, "Amarillo")
        address.type(R.id.text_input_state, "TX")
        address.type(R.id.text_input_zip_code, "79101")
        tap(address.requireView().findViewById(R.id.button_save)!!)
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val registration = backend.users["driver@example.com"]!!.getAsJsonArray("card_registrations").single().asJsonObject
        assertEquals(listOf("Reyes Freight", "Dana", "Reyes", "1 Depot Rd", "Amarillo", "TX", "79101", "opted_in"),
            listOf("carrier_name", "first_name", "last_name", "street", "city", "state", "zipcode", "status").map { registration[it].asString })
        assertEquals(OPTED_IN, stored().single().status)
    }

    @Test
    fun aWaitListedDriverGoesStraightToTheAddressAShortZipKeepsSaveOffAndARefusedAddressKeepsTheScreen() {
        // A waitlisted registration on the device that the backend doesn't hold
        whileLooping { cards.saveRegistration(BrariliaCardRegistrationEntity("reg-1", "Dana", "Reyes", status = WAITLISTED)) }
        val activity = Robolectric.buildActivity(BrariliaCardOptInActivity::class.java).setup().get()

        val address = activity.shown<BrariliaCardConfirmationFragment>()
        address.type(R.id.text_input_street, "1 Depot Rd")
        address.type(R.id.text_input_city, "Amarillo")
        address.type(R.id.text_input_state, "TX")
        address.type(R.id.text_input_zip_code, "7910")
        assertFalse(address.requireView().findViewById<TextView>(R.id.button_save)!!.isEnabled)

        // The backend refuses the address of a registration it doesn't hold: the screen stays.
        address.type(R.id.text_input_zip_code, "79101")
        tap(address.requireView().findViewById(R.id.button_save)!!)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertFalse(activity.isFinishing)
        assertEquals(WAITLISTED, stored().single().status)
    }

    /** A rotation on the names form keeps that form, with the explainer under it for back. */
    @Test
    fun aRotationOnTheNamesFormKeepsItAndBackReturnsToTheExplainer() {
        val controller = Robolectric.buildActivity(BrariliaCardOptInActivity::class.java).setup()
        tap(controller.get().shown<BrariliaCardInfoFragment>().requireView().findViewById(R.id.button_continue)!!)
        controller.get().shown<BrariliaCardUserFormFragment>()

        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BrariliaCardInfoFragment::class.java, BrariliaCardUserFormFragment::class.java),
            activity.supportFragmentManager.fragments.map { it.javaClass })
        activity.onBackPressed()
        activity.shown<BrariliaCardInfoFragment>()
        assertFalse(activity.isFinishing)
    }
}
