package com.brarilia.brarilia.account

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the More tab's account row: the driver's details, edited and saved on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class UpdateAccountScreenTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theFormShowsTheDriverAndSavesAChangedNameAfterARefusedDone() {
        appGraph()
        val driver = backend.users["driver@example.com"]!!
        val activity = Robolectric.buildActivity(UpdateAccountActivity::class.java).setup().get()
        val firstName = activity.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_first_name).editText!!
        waitFor { firstName.text.isNotEmpty() }
        assertEquals(driver["first_name"].asString, firstName.text.toString())

        // A Done with the last name cleared says so and keeps the form; a later one with both names typed sends them.
        val lastName = activity.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_last_name).editText!!
        lastName.requestFocus()
        lastName.setText("")
        shadowOf(activity).clickMenuItem(R.id.done_action)
        assertEquals(activity.getString(R.string.error_empty_last_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        lastName.requestFocus()
        lastName.setText("Reyes")
        // The form takes what the driver types into the focused field.
        firstName.requestFocus()
        firstName.setText("Casey")
        waitFor { activity.viewModel.hasChanges.value == true }
        shadowOf(activity).clickMenuItem(R.id.done_action)
        waitFor { driver["first_name"].asString == "Casey" }
        assertEquals("Casey", driver["first_name"].asString)
    }

    /** The driver's tap on "show display name" hides the display name and keeps it private. */
    @Test
    fun aTapOnShowDisplayNameHidesTheName() {
        appGraph()
        val activity = Robolectric.buildActivity(UpdateAccountActivity::class.java).setup().get()
        waitFor { activity.viewModel.sessionState.value != null }
        val toggle = activity.requireViewById<androidx.appcompat.widget.SwitchCompat>(R.id.toggle_show_display_name)
        assertTrue(toggle.isChecked)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.requireViewById<View>(R.id.text_input_display_name).isVisible)
        assertFalse(activity.viewModel.isSocialNamePublic())
    }

    /** The birth date field's first tap opens the picker; its OK shows the day, and Done saves it. */
    @Test
    fun aPickedBirthDateIsShownAndSaved() {
        appGraph()
        val activity = Robolectric.buildActivity(UpdateAccountActivity::class.java).setup().get()
        val field = activity.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_date_of_birth).editText!!
        waitFor { activity.viewModel.sessionState.value != null }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { field.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        val picker = { activity.supportFragmentManager.findFragmentByTag("dob-picker-tag") as MaterialDatePicker<*>? }
        waitFor { picker()?.isResumed == true }
        val day = Instant.ofEpochMilli(picker()!!.selection as Long)
        picker()!!.requireDialog().requireViewById<View>(com.google.android.material.R.id.confirm_button).tap()
        assertEquals(DateTimeFormatter.ofPattern("MMM dd, yyyy").withZone(ZoneOffset.UTC).format(day), field.text.toString())
        waitFor { activity.viewModel.hasChanges.value == true }
        shadowOf(activity).clickMenuItem(R.id.done_action)
        val driver = backend.users["driver@example.com"]!!
        waitFor { driver.has("birth_date") }
        assertEquals(day.toString().take(10), driver["birth_date"].asString.take(10))
    }
}
