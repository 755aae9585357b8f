package com.brarilia.brarilia

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.goOnline
import com.brarilia.brarilia.rewards.appGraph
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A driver's way in on a 360 x 740 dp phone, by touches from the start: each control on the way shows, fits the window and takes the touch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalkTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun stop() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).also { opened += it }.setup().get()

    private fun next(activity: Activity): Intent {
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shadowOf(activity).nextStartedActivity ?: error("${activity.javaClass.simpleName} started no screen")
    }

    /** A finger on [view]: scrolled into the window, more than 0 px and inside it, pressed by a touch at its centre, then lifted. */
    private fun touch(view: View) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("$view")
        com.brarilia.brarilia.rewards.waitFor { view.isShown }
        assertTrue("$name shown", view.isShown)
        val window = Rect(0, 0, view.rootView.width, view.rootView.height)
        val place = Rect()
        // Scrolled again while the screen's content still loads and moves it.
        com.brarilia.brarilia.rewards.waitFor {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            place.set(at[0], at[1], at[0] + view.width, at[1] + view.height)
            !place.isEmpty && window.contains(place)
        }
        assertTrue("$name at $place in $window", !place.isEmpty && window.contains(place))
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue("$name reached by the touch", view.isPressed)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, place.exactCenterX(), place.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDriverSignsInFromTheWelcomePageAndReachesEachTabAndTheDashboardsSupport() {
        appGraph(null)
        goOnline()
        // The launcher's splash hands over to the welcome page.
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val welcome = open(next(splash))
        val onboarding = opened.last()
        touch(welcome.requireViewById<View>(R.id.buttonSkipOnboarding))
        val link = open(next(welcome))
        onboarding.pause().stop()
        touch(link.requireViewById<View>(R.id.button_type_password))
        val signIn = open(next(link))
        signIn.requireViewById<TextInputLayout>(R.id.text_input_email).editText!!.setText("driver@example.com")
        signIn.requireViewById<TextInputLayout>(R.id.text_input_password).editText!!.setText("diesel-2024")
        touch(signIn.requireViewById<View>(R.id.button_next))
        com.brarilia.brarilia.rewards.waitFor { signIn.isFinishing }
        onboarding.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shell = open(next(welcome)) as MainNavigationActivity

        listOf(R.id.option_find_fuel, R.id.option_purchases, R.id.option_more, R.id.option_dashboard).forEach { tab ->
            touch(shell.requireViewById<View>(tab))
            assertEquals(tab, shell.binding.navigationMainMenu.selectedItemId)
            if (tab == R.id.option_find_fuel) {
                // The map's modes (Weigh stations, Parking, then back to Fuel), its layer button, the search field and the List button.
                val findFuel = (shell as FragmentActivity).supportFragmentManager.fragments.first { it is FindFuelFragment }.requireView()
                val modes = findFuel.requireViewById<TabLayout>(R.id.tabsMapMode).getChildAt(0) as ViewGroup
                (modes.childCount - 1 downTo 0).forEach { touch(modes.getChildAt(it)) }
                listOf(R.id.buttonMapLayer, R.id.textInputLocation, R.id.buttonOpenClose).forEach { touch(findFuel.requireViewById(it)) }
            }
        }
        val dashboard = (shell as FragmentActivity).supportFragmentManager.fragments.first { it is DashboardFragment }.requireView()
        touch(dashboard.requireViewById<View>(R.id.buttonCallUs))
        assertEquals(Intent.ACTION_DIAL, shadowOf(shell).nextStartedActivity?.action)
    }
}
