package com.brarilia.brarilia.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferencesManager
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.RollbarLogger
import com.brarilia.host.AndroidKeyStoreProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session's encrypted store: what is saved reads back, and the file holds no plain token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {

    @Test
    fun credentialsAreKeptEncryptedAndReadBack() {
        AndroidKeyStoreProvider.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logger = object : RollbarLogger {
            override fun init() = Unit
            override fun error(exception: Exception, message: String?) = throw exception
            override fun debug(message: String) = Unit
        }
        val store = EncryptedSharedPreferencesManager(
            EncryptedSharedPreferences(context, EncryptedSharedPreferences.USER_SESSION, logger)
        )
        val credentials = AuthenticationCredentialsEntity("access-token-1", refresh = "refresh-token-1", csrf = "c")

        assertTrue(store.saveObjectProperty("session-credentials", credentials).isDataTrue())
        val read = store.getObjectProperty("session-credentials", AuthenticationCredentialsEntity::class.java)
        assertEquals(credentials, (read as Result.Success).data)

        val file = File(context.applicationInfo.dataDir, "shared_prefs/${EncryptedSharedPreferences.USER_SESSION}.xml")
        assertFalse(file.readText().contains("access-token-1"))
        assertTrue(store.deleteProperty("session-credentials").isDataTrue())
        assertTrue(store.getObjectProperty("session-credentials", AuthenticationCredentialsEntity::class.java) is Result.Failure)
    }
}
