package com.brarilia.brarilia.login

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.magictokens.repository.MagicTokensRepository
import com.brarilia.brarilia.domain.magictokens.usecase.RequestMagicLinkLoginUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel
import com.brarilia.brarilia.login.viewmodel.dependencies.MagicLinkLoginDependencies
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/** J19 (ask for a sign-in link) and J20 (the expired-link screen). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagicLinkScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val requested = mutableListOf<LoginLinkParams>()

    @Before
    fun start() {
        // The link request as far as the app goes: the stand-in backend has no magic-token endpoint yet.
        val tokens = fake<MagicTokensRepository>("requestMagicToken" to { args -> requested += args[0] as LoginLinkParams; Result.Success(true) })
        val request = RequestMagicLinkLoginUseCase(tokens)
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                viewModel { MagicLinkLoginViewModel(MagicLinkLoginDependencies(request, MessageReporter)) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aLinkGoesToTheTypedEmailAndTheSentScreenShowsIt() {
        val activity = Robolectric.buildActivity(MagicLinkLoginActivity::class.java,
            MagicLinkLoginActivity.createIntent(context, null)).setup().get()
        val send = activity.requireViewById<View>(R.id.button_send_link)
        val field = activity.requireViewById<TextInputLayout>(R.id.text_input_email).editText!!
        field.setText("driver@example")
        // The button follows the field 100 ms after typing stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(send.isEnabled)
        field.setText("driver@example.com")
        waitFor { send.isEnabled }
        send.tap()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf(LoginLinkParams(email = "driver@example.com")), requested)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(MagicLinkSentEmailActivity::class.java.name, sent.component!!.className)
        val sentScreen = Robolectric.buildActivity(MagicLinkSentEmailActivity::class.java, sent).setup().get()
        assertEquals("driver@example.com", sentScreen.viewBinding.recipientText.text.toString())
    }

    @Test
    fun anExpiredLinkOffersANewLinkOrThePassword() {
        val activity = Robolectric.buildActivity(LinkExpiredActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.button_send_new_link).tap()
        assertEquals(MagicLinkLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(LinkExpiredActivity::class.java).setup().get()
        again.requireViewById<View>(R.id.button_login_via_password).tap()
        assertEquals(SignInActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }
}
