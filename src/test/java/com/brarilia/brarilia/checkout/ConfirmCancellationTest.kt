package com.brarilia.brarilia.checkout

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** Leaving a reservation is confirmed first; the screen tells the savings lost and answers stay or leave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmCancellationTest {

    private fun open(): ConfirmCheckoutCancellationActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ConfirmCheckoutCancellationActivity::class.java)
            .putExtra(ConfirmCheckoutCancellationActivity.SAVING_AMOUNT_TAG, "$12.40")
        val controller = Robolectric.buildActivity(ConfirmCheckoutCancellationActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    @Test
    fun stayingKeepsTheReservationAndLeavingDropsIt() {
        val stay = open()
        assertTrue(stay.findViewById<TextView>(R.id.textCancellationMessage)!!.text.contains("$12.40"))
        stay.findViewById<TextView>(R.id.buttonStay)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(stay).resultCode)
        assertTrue(stay.isFinishing)

        val leave = open()
        leave.findViewById<TextView>(R.id.buttonLeave)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(leave).resultCode)
        assertTrue(leave.isFinishing)
    }
}
