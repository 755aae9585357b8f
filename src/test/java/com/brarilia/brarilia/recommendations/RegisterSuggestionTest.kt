package com.brarilia.brarilia.recommendations

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.onboarding.ShadowLocationServices
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** On the Application's graph: suggesting a truck stop where the driver stands; a contact that is neither an e-mail nor a phone number is pointed out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class RegisterSuggestionTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun suggestions() = backend.users["driver@example.com"]!!.getAsJsonArray("suggestions")?.map { it.asJsonObject }.orEmpty()

    @Test
    fun aWrongContactIsPointedOutAndAGoodOneIsSuggested() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        appGraph()
        // The driver stands where the stop is missing.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.53
            longitude = -88.08
            time = System.currentTimeMillis()
        })
        val screen = Robolectric.buildActivity(RegisterSuggestionDialogActivity::class.java,
            Intent(context, RegisterSuggestionDialogActivity::class.java)).setup().get()
        val input = screen.requireViewById<TextInputLayout>(R.id.text_input_email)
        // The dialog says what it asks and what its buttons do; the field, what it takes.
        val register = screen.requireViewById<View>(R.id.section_register)
        assertEquals(listOf(R.string.title_suggest_truck_stop, R.string.action_yes_notify_me, R.string.action_not_now).map(context::getString),
            listOf(R.id.text_title, R.id.button_notify, R.id.button_not_now).map { register.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(context.getString(R.string.hint_magic_link_recipient), input.hint.toString())
        // It reads from the top: the title, the field, then Notify and Not now.
        val tops = listOf(R.id.text_title, R.id.text_input_email, R.id.button_notify, R.id.button_not_now).map { register.findViewById<View>(it)!!.top }
        assertTrue("tops $tops", tops.zipWithNext().all { (above, below) -> above < below })
        // "Notify me" checks the location settings first; the system's location dialog answers with OK.
        val locationTurnedOn = {
            shadowOf(screen).callOnActivityResult(RegisterSuggestionDialogActivity.REGISTER_SUGGESTION_REQUEST_CODE, Activity.RESULT_OK, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }

        input.editText!!.setText("pat@")
        locationTurnedOn()
        waitFor { input.error != null }
        assertEquals(context.getString(R.string.title_type_valid_email_or_phone), input.error.toString())
        assertTrue(suggestions().isEmpty())
        // The driver corrects it; the keyboard commits the word as typed, which sets the same text again at once.
        input.editText!!.setText("pat@example.com")
        input.editText!!.text!!.replace(0, input.editText!!.length(), "pat@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(null, input.error)

        input.editText!!.setText("pat@example.com")
        locationTurnedOn()
        waitFor { suggestions().isNotEmpty() }
        assertEquals(41.53, suggestions().single()["latitude"].asDouble, 1e-6)
        waitFor { screen.requireViewById<View>(R.id.section_success).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.section_success).visibility)
        // The driver is thanked and told what comes next.
        val success = screen.requireViewById<View>(R.id.section_success)
        assertEquals(listOf(R.string.title_thank_you, R.string.description_suggestion_registered, R.string.close_button).map(context::getString),
            listOf(R.id.text_title, R.id.text_description, R.id.button_close).map { success.findViewById<TextView>(it)!!.text.toString() })
    }
}
