package com.brarilia.brarilia.account

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.DeleteAccountDialog
import com.brarilia.brarilia.account.fragment.DeleteAccountSuccessDialog
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** From the account screen's "deactivate" button: the confirmed request reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val backend = StandInBackend.start()
    private val screen = lazy { Robolectric.buildActivity(UpdateAccountActivity::class.java).setup() }

    @After
    fun stop() {
        if (screen.isInitialized()) screen.value.pause().stop().destroy()
        backend.stop()
    }

    @Test
    fun theConfirmedRequestIsSentAndAcknowledged() {
        appGraph()
        val activity = screen.value.get()
        activity.requireViewById<android.view.View>(R.id.button_account_deactivation).tap()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DeleteAccountDialog") as DeleteAccountDialog
        dialog.requireView().requireViewById<android.view.View>(R.id.buttonConfirm).tap()

        waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteAccountSuccessDialog") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DeleteAccountSuccessDialog") != null)
        assertTrue(backend.users["driver@example.com"]!!.has("account_deletion_requested_at"))
    }

    /** OK on the non-cancelable "deletion requested" dialog closes the account screen. */
    @Test
    fun okOnTheSuccessDialogClosesTheAccountScreen() {
        appGraph()
        val activity = screen.value.get()
        DeleteAccountSuccessDialog().also { it.callback = activity }.show(activity.supportFragmentManager, "DeleteAccountSuccessDialog")
        waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteAccountSuccessDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DeleteAccountSuccessDialog") as DeleteAccountSuccessDialog
        dialog.requireView().requireViewById<android.view.View>(R.id.button_ok).tap()
        assertTrue(activity.isFinishing)
    }
}
