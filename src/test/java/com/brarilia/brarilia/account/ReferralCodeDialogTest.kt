package com.brarilia.brarilia.account

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.ReferralCodeDialog
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The referral-code dialog on the running Application's graph shows the stored code and saves the one typed. */
@RunWith(RobolectricTestRunner::class)
class ReferralCodeDialogTest {
    private val backend = StandInBackend.start()
    private var host: ActivityController<AppCompatActivity>? = null

    @After
    fun stop() {
        host?.pause()?.stop()?.destroy()
        backend.stop()
    }

    @Test
    fun theStoredCodeIsShownAndTheTypedOneSaved() {
        val session = appGraph().get<SessionRepository>(named<DefaultSessionRepository>())
        whileLooping { session.setReferralCode("FRIEND10") }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().also { host = it }.get()
        val dialog = ReferralCodeDialog()
        dialog.show(activity.supportFragmentManager, "ReferralCodeDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val code = dialog.viewBinding.textInputReferralCode.editText!!
        waitFor { code.text.isNotEmpty() }

        assertEquals("FRIEND10", code.text.toString())
        assertEquals(activity.getString(R.string.action_skip_code), dialog.viewBinding.buttonNoReferralCode.text.toString())

        code.setText("TRUCKER5")
        dialog.viewBinding.buttonDone.tap()
        fun stored() = (whileLooping { session.getReferralCode() } as Result.Success).data
        waitFor { stored() == "TRUCKER5" && !dialog.isAdded }
        assertEquals("TRUCKER5", stored())
        assertFalse(dialog.isAdded)
    }
}
