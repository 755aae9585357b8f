package com.brarilia.brarilia.account

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.ReferralCodeDialog
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel
import com.brarilia.brarilia.account.viewmodel.dependencies.ReferralCodeDependencies
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.domain.account.usecase.DeleteReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveReferralCodeUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.login.MessageReporter
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J108: the referral-code dialog shows the stored code and saves the one the driver types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralCodeDialogTest {

    private val stored = mutableListOf<Any?>("FRIEND10")

    @After
    fun stop() = stopKoin()

    @Test
    fun theStoredCodeIsShownAndTheTypedOneSaved() {
        val session = fake<SessionRepository>(
            "getReferralCode" to { Result.Success(stored.last()) },
            "setReferralCode" to { stored += it[0]; Result.Success(true) }
        )
        startKoin {
            modules(module {
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(ApplicationProvider.getApplicationContext()) }
                viewModel {
                    ReferralViewModel(ReferralCodeDependencies(SaveReferralCodeUseCase(session), GetReferralCodeUseCase(session), DeleteReferralCodeUseCase(session), MessageReporter))
                }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = ReferralCodeDialog()
        dialog.show(activity.supportFragmentManager, "ReferralCodeDialog")
        val binding = idle { dialog.viewBinding.takeIf { it.textInputReferralCode.editText!!.text.isNotEmpty() } }

        assertEquals("FRIEND10", binding.textInputReferralCode.editText!!.text.toString())
        assertEquals(activity.getString(R.string.action_skip_code), binding.buttonNoReferralCode.text.toString())

        binding.textInputReferralCode.editText!!.setText("TRUCKER5")
        // The button ignores taps within half a second of the last one; the clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.buttonDone.performClick()
        idle { "TRUCKER5".takeIf { stored.contains(it) && !dialog.isAdded } }
        assertFalse(dialog.isAdded)
    }

    private fun <T> idle(ready: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            ready()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("never ready")
    }
}
