package com.brarilia.brarilia.twofaverification

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import android.widget.EditText
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthChannel
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.InitiateTwoFaUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.VerifyTwoFaUseCase
import com.brarilia.brarilia.login.MessageReporter
import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationSmsReceivedEventProvider
import org.junit.Assert.assertFalse
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** J26: the two-factor prompt that a blocked request opens (BaseActivity's hard block) or a screen's banner, and its code entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFaPromptTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val cancelled = mutableListOf<Boolean>()

    private val signedOut = object : SimpleUseCase<UserEntity> {
        override suspend fun getResult() = Result.Failure(Error.SessionExpiredError())
    }

    @Before
    fun start() {
        val repository = fake<TwoFaRepository>(
            "setTwoFaStatus" to { args -> cancelled += args[0] as Boolean },
            // The challenge as the backend would keep it: one code texted to the driver's number.
            "initiateTwoFaVerification" to { Result.Success(InitiateTwoFaEntity("c-1", null, "5552013344", AuthChannel.SMS)) },
            "verifyTwoFa" to { args ->
                val params = args[0] as TwoFaVerificationParams
                if (params.authChallengeId == "c-1" && params.code == "4821") Result.Success(true)
                else Result.Failure(Error.RemoteError(messages = listOf("The code is not valid")))
            },
            "getAuthRequirements" to { Result.Failure(Error.InternalError()) },
        )
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                viewModel { TwoFaStateViewModel(TwoFaStateUseCase(repository)) }
                viewModel {
                    TwoFaViewModel(InitiateTwoFaUseCase(repository), VerifyTwoFaUseCase(repository),
                        AuthRequirementsUseCase(repository, signedOut), MessageReporter, TwoFaStateUseCase(repository))
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private fun prompt(blockType: TwoFaBlockType) = Robolectric.buildActivity(
        TwoFaInfoActivity::class.java, TwoFaInfoActivity.createIntent(context, "checkout", blockType)
    ).setup().get()

    @Test
    fun aHardBlockGoesOnToTheCodeEntryWithItsSourceAndBlock() {
        val activity = prompt(TwoFaBlockType.HARD_BLOCK)
        assertEquals(context.getString(R.string.description_two_fa_hard_block),
            activity.requireViewById<TextView>(R.id.text_description).text.toString())
        activity.requireViewById<View>(R.id.button_continue).tap()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.brarilia.brarilia.twofaverification.TwoFaVerificationCodeActivity", next.component!!.className)
        assertEquals("checkout", next.getStringExtra("source"))
        assertEquals(TwoFaBlockType.HARD_BLOCK, next.getParcelableExtra<TwoFaBlockType>("block_type"))
        assertTrue(activity.isFinishing)
        assertTrue(cancelled.isEmpty())
    }

    @Test
    fun decliningCancelsTheRequestThatAskedForIt() {
        val activity = prompt(TwoFaBlockType.SOFT_BLOCK)
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        waitFor { cancelled.isNotEmpty() }
        assertEquals(listOf(true), cancelled)
    }

    private fun codeEntry(): TwoFaVerificationCodeActivity {
        prompt(TwoFaBlockType.HARD_BLOCK).requireViewById<View>(R.id.button_continue).tap()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        return Robolectric.buildActivity(TwoFaVerificationCodeActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTextedCodeFillsTheDigitsAndTheBlockedRequestIsSentAgain() {
        val activity = codeEntry()
        val sentTo = activity.requireViewById<TextView>(R.id.textSentTo)
        waitFor { sentTo.text.contains("555") }
        assertTrue(sentTo.text.toString().endsWith("(555) 201-3344"))

        VerificationSmsReceivedEventProvider.postEvent(VerificationCodeEvent("4821"))
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        waitFor { cancelled.isNotEmpty() }
        assertEquals(listOf(false), cancelled)
    }

    @Test
    fun aWrongCodeIsToldAndTheScreenStays() {
        val activity = codeEntry()
        waitFor { activity.requireViewById<TextView>(R.id.textSentTo).text.isNotEmpty() }
        listOf(R.id.textInputFirstNumber to "1", R.id.textInputSecondNumber to "1", R.id.textInputThirdNumber to "1",
            R.id.textInputFourthNumber to "1").forEach { (id, digit) -> activity.requireViewById<EditText>(id).setText(digit) }

        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty())
        assertTrue(cancelled.isEmpty())
    }
}
