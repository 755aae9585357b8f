package com.brarilia.brarilia

import android.os.Looper
import android.util.Base64
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk

/** When Zendesk refuses the driver's expired JWT, the Application's listener logs them in with a new one. */
@RunWith(RobolectricTestRunner::class)
class ZendeskLoginTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() = backend.stop()

    private fun jwt(claims: String) =
        "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".c2ln"

    @Test
    fun anExpiredTokenIsReplacedByTheBackendsNewOne() {
        val koin = GlobalContext.get()
        val driver = whileLooping {
            koin.get<SessionRepository>(named<DefaultSessionRepository>()).setSelectedEnvironment(EnvironmentConfig.CUSTOM)
            (koin.get<ComplexUseCase<UserLoginParams, UserEntity>>(named<LogInUserUseCase>())
                .getResult(UserLoginParams("driver@example.com", "diesel-2024")) as Result.Success).data
        }
        Zendesk.instance.logoutUser({}, {})

        Zendesk.instance.loginUser(jwt("""{"external_id":"${driver.id}","exp":1}"""), {}, {})
        assertNull(Zendesk.instance.loggedInUser)

        val deadline = System.currentTimeMillis() + 10_000
        while (Zendesk.instance.loggedInUser == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(driver.id, Zendesk.instance.loggedInUser?.externalId)
    }
}
