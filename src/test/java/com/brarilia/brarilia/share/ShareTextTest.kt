package com.brarilia.brarilia.share

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.share.model.ShareTextOptionsBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The share sheet sends the report by email or text message, and sends nothing it lacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTextTest {

    private fun show(builder: ShareTextOptionsBuilder): Pair<AppCompatActivity, ShareTextDialogFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity))
        for ((action, uri) in listOf(Intent.ACTION_SENDTO to "mailto:", Intent.ACTION_VIEW to "sms:")) {
            val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Send" } }
            shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(action, Uri.parse(uri)), app)
        }
        val dialog = ShareTextDialogFragment.newInstance(builder.build())
        dialog.show(activity.supportFragmentManager, ShareTextDialogFragment.TAG)
        activity.supportFragmentManager.executePendingTransactions()
        return activity to dialog
    }

    private fun report() = ShareTextOptionsBuilder().title("Share report")
        .emailMessage("3 purchases").emailSubject("Fuel report").emailTarget("fleet@example.com")

    @Test
    fun theReportGoesOutByEmailWithItsSubjectAndRecipient() {
        val (activity, dialog) = show(report())
        assertEquals("Share report", dialog.requireView().findViewById<TextView>(R.id.text_title)!!.text.toString())
        dialog.requireView().findViewById<TextView>(R.id.button_email)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Fuel report", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("fleet@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aTextMessageWithoutARecipientIsNotSent() {
        val (activity, dialog) = show(report().textMessage("3 purchases"))
        dialog.requireView().findViewById<TextView>(R.id.button_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isAdded)
    }
}
