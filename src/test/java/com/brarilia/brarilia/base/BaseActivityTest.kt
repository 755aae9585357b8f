package com.brarilia.brarilia.base

import android.app.Application
import android.os.Looper
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What every screen inherits: the 2FA screen opens on a hard block while the screen is in front,
 *  the font size is pinned, and named jobs replace each other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, fontScale = 1.5f)
class BaseActivityTest {

    class ScreenActivity : BaseActivity()

    class ScreenFragment : BaseFragment()

    private val twoFaState = MutableStateFlow<TwoFaState>(TwoFaState.Idle)

    @Before
    fun startKoin() {
        startKoin { modules(module { single<NetworkHelper> { NetworkHelper { twoFaState } } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aTwoFactorStartOpensTheTwoFaScreenOnlyWhileTheScreenIsInFront() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(1.0f, activity.resources.configuration.fontScale)

        twoFaState.value = TwoFaState.Start("reservation")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.brarilia.brarilia.twofaverification.TwoFaInfoActivity", intent.component!!.className)
        assertEquals("reservation", intent.getStringExtra("source"))
        assertEquals(TwoFaBlockType.HARD_BLOCK, intent.getParcelableExtra<TwoFaBlockType>("block_type"))

        twoFaState.value = TwoFaState.Cancelled
        controller.pause()
        twoFaState.value = TwoFaState.Start("change driver info")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aJobUnderTheSameNameCancelsTheOneBefore() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val first = Job()
        activity.replaceJob("route", first)
        activity.replaceJob("route", Job())
        assertTrue(first.isCancelled)

        val fragment = ScreenFragment()
        val search = Job()
        fragment.registerJob("search", search)
        fragment.registerJob("search", Job())
        assertTrue(search.isCancelled)
    }
}
