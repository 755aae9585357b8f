package com.brarilia.brarilia.documentverification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The identity document check on the running Application's graph, for a signed-in driver, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DocumentUploadTest {
    private val backend = StandInBackend.start()
    private var screen: ActivityController<DocumentVerificationActivity>? = null

    @After
    fun stop() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.stop()
    }

    private fun driver() = backend.users["driver@example.com"]!!

    /** Opens the check and walks to the upload page; answers the content picker with [picked]. */
    private fun upload(picked: Intent?): Activity {
        appGraph()
        val activity = Robolectric.buildActivity(DocumentVerificationActivity::class.java).setup().also { screen = it }.get()
        activity.findViewById<View>(R.id.button_continue)!!.tap() // what is asked
        activity.findViewById<View>(R.id.button_continue)!!.tap() // which documents
        activity.findViewById<View>(R.id.button_continue)!!.tap() // choose the document
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, picked)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The picked document is sent to the backend's check, which keeps it, and the check closes. */
    @Test
    fun aPickedDocumentIsSentAndTheCheckCloses() {
        val activity = upload(Intent().setData(Uri.parse("content://documents/licence.jpg")))
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("content://documents/licence.jpg", driver()["document_reference_id"].asString)
    }

    @Test
    fun aCancelledPickerSendsNothing() {
        val activity = upload(null)
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.button_continue)!!.isEnabled)
        assertFalse(driver().has("document_reference_id"))
    }
}
