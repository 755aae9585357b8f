package com.brarilia.brarilia.notificationsettings

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.os.Looper
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.notificationsettings.viewmodel.NotificationSettingsViewModel
import com.brarilia.brarilia.radar.RadarClientA
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.backend.StandInBackend
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The notification preferences, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app by lazy { AppData(context) }
    private val appLogger = object : AppLogger {
        override fun error(exception: Throwable, message: String?, attributes: Map<String, Any?>?, tool: AppLogger.LoggingTool) = Unit
        override fun warning(message: String, data: Any?, tool: AppLogger.LoggingTool) = Unit
        override fun warning(message: String, error: Throwable, tool: AppLogger.LoggingTool) = Unit
        override fun debug(message: String, data: Map<String, Any?>?) = Unit
        override fun logCollectingEnvironmentData(message: String, level: AppLogger.Level, tool: AppLogger.LoggingTool, error: Error?, attributes: Map<String, Any?>?) = Unit
    }

    private var screen: ActivityController<NotificationsSettingsActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun preferences() = backend.users["driver@example.com"]!!.add("notification_preferences", JsonParser.parseString(
        """{"push": {"offers": {"display_text": "Deals near you", "enabled": true}},
           "sms": {"promotional_messages": {"display_text": "Promotional texts", "enabled": false}}}"""))

    /** The screen as the More tab's row and the notification-settings link open it (Intent(this, NotificationsSettingsActivity)). */
    private fun screen(): RecyclerView {
        val activity = Robolectric.buildActivity(NotificationsSettingsActivity::class.java).setup().also { screen = it }.get()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerSettings)
        waitFor { list.childCount == 2 }
        return list
    }

    private fun open(saves: AccountRepository): RecyclerView {
        preferences()
        app.signIn()
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow<TwoFaState>(TwoFaState.Idle) } }
                viewModel {
                    NotificationSettingsViewModel(SyncUserUseCase(app.session, app.accounts), SaveNotificationSettingUseCase(app.session, saves),
                        RadarClientA(context), ErrorMessageMapper(context, appLogger))
                }
            })
        }
        return screen()
    }

    private fun RecyclerView.switch(row: Int) = getChildAt(row) as CompoundButton

    /** A user's toggle: only a pressed switch reports. */
    private fun CompoundButton.toggleByHand() {
        isPressed = true
        performClick()
        isPressed = false
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** J111 on the app's graph: the push then text settings of the backend show, and a toggle is saved there. */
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

    @Test
    @Config(application = Application::class)
    fun aFailedSaveSaysSoAndPutsTheStoredValueBack() {
        val refusing = object : AccountRepository by app.accounts {
            override suspend fun setNotificationSetting(setting: com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity) =
                Result.Failure(Error.RemoteError(messages = listOf("Preferences are locked")))
        }
        val list = open(refusing)
        list.switch(0).toggleByHand()
        assertFalse(list.switch(0).isChecked)

        waitFor { list.switch(0).isChecked }
        assertTrue(list.switch(0).isChecked)
        assertEquals("Preferences are locked", ShadowToast.getTextOfLatestToast())
        stopKoin()
    }
}
