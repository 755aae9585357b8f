package com.brarilia.brarilia.twofaverification

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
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

/** J26: the two-factor prompt that a blocked request opens (BaseActivity's hard block) or a screen's banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFaPromptTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val cancelled = mutableListOf<Boolean>()

    @Before
    fun start() {
        val repository = fake<TwoFaRepository>("setTwoFaStatus" to { args -> cancelled += args[0] as Boolean })
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                viewModel { TwoFaStateViewModel(TwoFaStateUseCase(repository)) }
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
}
