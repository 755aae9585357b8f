package com.brarilia.brarilia.notificationsettings

import com.brarilia.brarilia.whileLooping
import android.os.Looper
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.backend.StandInBackend
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The notification preferences, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val backend = StandInBackend.start()

    private var screen: ActivityController<NotificationsSettingsActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
        stopKoin()
    }

    private fun preferences() = backend.users["driver@example.com"]!!.add("notification_preferences", JsonParser.parseString(
        """{"push": {"offers": {"display_text": "Deals near you", "enabled": true}},
           "sms": {"promotional_messages": {"display_text": "Promotional texts", "enabled": false}}}"""))

    /** The screen as the More tab's row and the notification-settings link open it (Intent(this, NotificationsSettingsActivity)). */
    private fun screen(rows: Int = 2): RecyclerView {
        val activity = Robolectric.buildActivity(NotificationsSettingsActivity::class.java).setup().also { screen = it }.get()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerSettings)
        waitFor { list.childCount == rows }
        return list
    }

    private fun RecyclerView.switch(row: Int) = getChildAt(row) as CompoundButton

    /** A user's toggle: only a pressed switch reports. */
    private fun CompoundButton.toggleByHand() {
        isPressed = true
        performClick()
        isPressed = false
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On the app's graph: the push then text settings of the backend show, and a toggle is saved there. */
    @Test
    fun thePushThenTextSettingsShowAndAToggleIsSaved() {
        preferences()
        val koin = appGraph()
        val list = screen()
        assertEquals("Deals near you", list.switch(0).text.toString())
        assertTrue(list.switch(0).isChecked)
        assertEquals("Promotional texts", list.switch(1).text.toString())
        assertFalse(list.switch(1).isChecked)

        list.switch(1).toggleByHand()
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        fun saved() = backend.users["driver@example.com"]!!.getAsJsonObject("notification_preferences")
            .getAsJsonObject("sms").getAsJsonObject("promotional_messages")["enabled"].asBoolean
        fun kept() = (whileLooping { session.getUser() } as Result.Success).data.notificationPreferences!!.sms!!["promotional_messages"]!!.enabled
        waitFor { saved() && kept() }
        assertTrue(saved())
        assertTrue(kept())
    }

    /** By use: a driver who has just signed up finds the backend's push then text preferences listed. */
    @Test
    fun aSignedUpDriversPreferencesAreListed() {
        val koin = appGraph(null)
        whileLooping { koin.get<ComplexUseCase<UserDataParams, UserEntity>>(named<CreateUserUseCase>())
            .getResult(UserDataParams(firstName = "Cody", lastName = "Hays", email = "cody.hays@example.com", password = "long-haul-77", driverType = "independent")) }
        val list = screen(rows = 3)
        assertEquals(listOf("Weigh station visits", "Fuel offers and deals", "Promotional text messages"), (0..2).map { list.switch(it).text.toString() })
        assertTrue(list.switch(1).isChecked)
    }
}
