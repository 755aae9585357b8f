package com.brarilia.brarilia.dashboard

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.fragment.ReservationConfirmDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confirm dialog hands the reservation id to the fragment that hosts it, then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationConfirmDialogTest {

    class HostFragment : Fragment(), ReservationConfirmDialogFragment.ConfirmReservationActions {
        val submitted = mutableListOf<String>()
        override fun submit(reservationId: String) {
            submitted += reservationId
        }
    }

    private fun showDialog(): Pair<HostFragment, ReservationConfirmDialogFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = android.R.id.content })
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val dialog = ReservationConfirmDialogFragment.newInstance("res-42")
        dialog.show(host.childFragmentManager, ReservationConfirmDialogFragment.TAG)
        host.childFragmentManager.executePendingTransactions()
        return host to dialog
    }

    @Test
    fun confirmSubmitsTheReservationToTheHostAndCloses() {
        val (host, dialog) = showDialog()
        dialog.requireView().findViewById<android.view.View>(R.id.button_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("res-42"), host.submitted)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cancelClosesWithoutSubmitting() {
        val (host, dialog) = showDialog()
        dialog.requireView().findViewById<android.view.View>(R.id.button_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), host.submitted)
        assertFalse(dialog.isAdded)
    }
}
