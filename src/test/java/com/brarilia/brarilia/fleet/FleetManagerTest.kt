package com.brarilia.brarilia.fleet

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fleet manager's drivers, a driver paused, a card locked (FleetManagerActivity -> FleetMemberActivity). */
@RunWith(RobolectricTestRunner::class)
class FleetManagerTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun member(memberId: Int) = Robolectric.buildActivity(
        FleetMemberActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), FleetMemberActivity::class.java).putExtra("memberId", memberId),
    ).setup()

    /** Turns a switch on as a finger does and confirms the dialog it opens. */
    private fun FleetMemberActivity.confirmSwitch(switch: View, tag: String) {
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        waitFor { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().requireViewById<View>(R.id.button_confirm).tap()
    }

    /** The owner's fleet lists its drivers; a driver opens the member screen, is paused there, and the list shows it. */
    @Test
    fun theOwnerPausesADriverOfTheFleet() {
        appGraph("owner@example.com", "fleet-2024")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FleetManagerActivity::class.java).putExtra("fleetId", 11)
        val manager = Robolectric.buildActivity(FleetManagerActivity::class.java, intent).setup()
        val list = manager.get().binding.listMembers
        waitFor { list.childCount == 2 }
        fun dana() = (0 until list.childCount).map { list.getChildAt(it) }.single { it.requireViewById<TextView>(R.id.text_name).text == "Dana Reyes" }

        dana().tap()
        val opened = shadowOf(manager.get()).nextStartedActivity
        assertEquals(FleetMemberActivity::class.java.name, opened.component!!.className)
        val screen = member(opened.getIntExtra("memberId", 0))
        with(screen.get()) {
            waitFor { binding.memberName.text == "Dana Reyes" }
            confirmSwitch(binding.switchPause, "ConfirmPauseMemberDialog")
            waitFor { binding.title.text == getString(R.string.title_paused) }
            assertTrue(binding.switchPause.isChecked)
        }
        screen.pause().stop()
        manager.restart().resume()
        val status = { dana().requireViewById<TextView>(R.id.text_status) }
        waitFor { status().visibility == View.VISIBLE }
        assertEquals("Paused", status().text.toString())
        screen.destroy()
        manager.destroy()
    }

    /** The owner's own card locked from the member screen: the backend's card comes back suspended, the title says so. */
    @Test
    fun theOwnerLocksACardOfTheFleet() {
        appGraph("owner@example.com", "fleet-2024")
        val screen = member(31)
        with(screen.get()) {
            waitFor { binding.switchLockCard.visibility == View.VISIBLE }
            assertEquals(View.GONE, binding.switchPause.visibility)
            confirmSwitch(binding.switchLockCard, "ConfirmMemberLockCardDialog")
            waitFor { binding.title.text == getString(R.string.title_card_locked) }
            assertTrue(binding.switchLockCard.isChecked)
        }
        screen.destroy()
    }

    /** A member the manager can't see (a wrong id) closes the screen. */
    @Test
    fun anUnknownMemberClosesTheScreen() {
        appGraph("owner@example.com", "fleet-2024")
        val screen = member(999)
        waitFor { screen.get().isFinishing }
        assertTrue(screen.get().isFinishing)
        screen.destroy()
    }
}
