package com.brarilia.brarilia.dashboard

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.fragment.CardUnlockErrorDialogFragment
import com.brarilia.brarilia.dashboard.fragment.ConfirmCardUnlockDialogFragment
import com.brarilia.brarilia.dashboard.fragment.DashboardActionListener
import com.brarilia.brarilia.dashboard.fragment.DashboardCallbacks
import com.google.android.material.textfield.TextInputLayout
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

/** The unlock dialogs of the dashboard's fleet card, as the dashboard fragment hosts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardUnlockDialogsTest {

    class HostFragment : Fragment(), DashboardCallbacks, DashboardActionListener {
        val unlocks = mutableListOf<Triple<Boolean, Int?, String?>>()
        var syncs = 0
        override fun viewCardUnlock(isCardAssigned: Boolean, cardId: Int?, vehicleNumber: String?) {
            unlocks += Triple(isCardAssigned, cardId, vehicleNumber)
        }
        override fun onSyncFleetInfo() {
            syncs++
        }
    }

    private fun host(): HostFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val started = controller.setup().get()
        started.setContentView(FrameLayout(started))
        return HostFragment().also { started.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
    }

    private fun DialogFragment.showIn(host: HostFragment) {
        show(host.childFragmentManager, "dialog")
        host.childFragmentManager.executePendingTransactions()
    }

    private fun DialogFragment.click(id: Int) {
        // The buttons drop clicks within 500 ms of the last one (and of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun DialogFragment.type(id: Int, text: String) =
        requireView().findViewById<TextInputLayout>(id)!!.editText!!.setText(text)

    @Test
    fun anEmptyCardNumberIsRefusedAndATypedOneGoesToTheDashboard() {
        val host = host()
        val dialog = ConfirmCardUnlockDialogFragment.newInstance(false, true, 0, host)
        dialog.showIn(host)

        dialog.click(R.id.button_confirm)
        val card = dialog.requireView().findViewById<TextInputLayout>(R.id.text_input_card)!!
        assertEquals("Required", card.error?.toString())
        assertEquals(InputType.TYPE_CLASS_NUMBER, card.editText!!.inputType and InputType.TYPE_MASK_CLASS)
        assertTrue(host.unlocks.isEmpty())
        assertTrue(dialog.isAdded)

        // The field keeps four digits (the card's last four), so a whole card number can't overflow Confirm.
        dialog.type(R.id.text_input_card, "4321432143214321")
        dialog.type(R.id.text_input_vehicle, "TRK-9")
        dialog.click(R.id.button_confirm)
        assertEquals(listOf(Triple(false, 4321, "TRK-9")), host.unlocks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun anAssignedCardAsksOnlyForTheVehicleAndSendsItsId() {
        val host = host()
        val dialog = ConfirmCardUnlockDialogFragment.newInstance(true, true, 77, host)
        dialog.showIn(host)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.text_input_card)!!.visibility)

        dialog.click(R.id.button_confirm)
        assertEquals("Required", dialog.requireView().findViewById<TextInputLayout>(R.id.text_input_vehicle)!!.error?.toString())

        dialog.type(R.id.text_input_vehicle, "TRK-1")
        dialog.click(R.id.button_confirm)
        assertEquals(listOf(Triple(true, 77, "TRK-1")), host.unlocks)
    }

    @Test
    fun theErrorDialogCountsTheAttemptsLeftAndReloadsTheCardWhenClosed() {
        val host = host()
        val dialog = CardUnlockErrorDialogFragment.newInstance(0, host)
        dialog.showIn(host)
        val view = dialog.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.button_ok)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_retry)!!.visibility)

        dialog.click(R.id.button_ok)
        assertFalse(dialog.isAdded)
        assertTrue(host.syncs >= 1)
    }
}
