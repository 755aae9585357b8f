package com.brarilia.brarilia.connectivity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.connectivity.fragment.NoConnectionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The offline dialog can't be dismissed by back; "Try again" closes it, "Cancel" leaves the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoConnectionDialogTest {

    private fun show(): Pair<AppCompatActivity, NoConnectionDialogFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = NoConnectionDialogFragment()
        dialog.show(activity.supportFragmentManager, "NoNetworkConnectionDialog")
        activity.supportFragmentManager.executePendingTransactions()
        // The buttons drop clicks within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to dialog
    }

    @Test
    fun tryAgainClosesTheDialogAndKeepsTheScreen() {
        val (activity, dialog) = show()
        assertFalse(dialog.isCancelable)
        assertEquals(activity.getString(R.string.title_no_internet_connection), dialog.requireView().findViewById<TextView>(R.id.text_title)!!.text)

        dialog.requireView().findViewById<View>(R.id.button_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun cancelLeavesTheScreen() {
        val (activity, dialog) = show()
        dialog.requireView().findViewById<View>(R.id.button_cancel)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
