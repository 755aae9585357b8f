package com.brarilia.brarilia.intercom

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.rewards.appGraph
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.activities.IntercomSheetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signed-in driver's Intercom identity and the support chat it opens (from the main screen in navigation/AppLinksTest). */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @After
    fun stop() = backend.stop()

    /** A signed-in driver's launch (launcher, splash) identifies them with Intercom; the support chat opens for them. */
    @Test
    fun theLaunchIdentifiesTheSignedInDriverWhoOpensTheSupportChat() {
        val session = appGraph().get<SessionRepository>(named<DefaultSessionRepository>())
        val user = whileLooping { session.setOnboardingCompleted(true); (session.getUser() as Result.Success).data }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(splash.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        splash.pause().stop().destroy()

        val registration = Intercom.client().registration!!
        assertEquals(user.id, registration.userId)
        assertEquals("driver@example.com", registration.email)
        assertEquals(user.id, (registration.attributes!!.attributes["custom_attributes"] as Map<*, *>)["Brarilia ID"])
        IntercomHelper.showSupportScreen()
        assertEquals(IntercomSheetActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggingOutForgetsTheDriverAndAGuestIsUnidentified() {
        Intercom.initialize(context, "key", "app")
        val user = whileLooping { (app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) as Result.Success).data }
        IntercomHelper.register(UserEntityToUserModel.mapFrom(user))

        IntercomHelper.logOut()
        assertFalse(Intercom.client().isUserRegistered)
        IntercomHelper.register()

        assertNull(Intercom.client().registration)
        assertEquals(true, Intercom.client().isUserRegistered)
    }
}
