package com.brarilia.brarilia.intercom

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.AppData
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

/** The signed-in driver's Intercom identity (J134) and the support chat it opens (J40). */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @After
    fun stop() = backend.stop()

    @Test
    fun theSignedInDriverIsIdentifiedAndOpensTheSupportChat() {
        Intercom.initialize(context, "key", "app")
        val user = whileLooping { (app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) as Result.Success).data }

        IntercomHelper.register(UserEntityToUserModel.mapFrom(user))
        IntercomHelper.showSupportScreen()

        val registration = Intercom.client().registration!!
        assertEquals(user.id, registration.userId)
        assertEquals("driver@example.com", registration.email)
        assertEquals(user.id, (registration.attributes!!.attributes["custom_attributes"] as Map<*, *>)["Brarilia ID"])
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
