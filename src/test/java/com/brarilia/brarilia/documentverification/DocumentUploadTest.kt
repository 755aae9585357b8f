package com.brarilia.brarilia.documentverification

import android.app.Activity
import com.brarilia.brarilia.whileLooping
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.documentverification.viewmodel.DocumentVerificationViewModel
import com.brarilia.brarilia.domain.account.usecase.SaveDocumentReferenceIdUseCase
import com.brarilia.brarilia.domain.account.usecase.VerifyDocumentUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J130: the driver goes through the check's pages, picks a document, and it is sent to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentUploadTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @Before
    fun koin() {
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow<TwoFaState>(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(ApplicationProvider.getApplicationContext()) }
                viewModel { DocumentVerificationViewModel(SaveDocumentReferenceIdUseCase(app.session), VerifyDocumentUseCase(app.session, app.accounts)) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun backendDriver(): JsonObject = whileLooping {
        val token = (app.session.getSessionCredentials() as Result.Success).data.access
        val reply = backend.answer(StandInBackend.Request("GET", "v1/user", emptyMap(), mapOf("authorization" to token), JsonObject()))
        (reply.body as JsonObject).getAsJsonObject("data")
    }

    private fun Activity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' throttle
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the check and walks to the upload page; answers the content picker with [picked]. */
    private fun upload(picked: Intent?): Activity {
        app.signIn()
        val activity = Robolectric.buildActivity(DocumentVerificationActivity::class.java).setup().get()
        activity.tap(R.id.button_continue) // what is asked
        activity.tap(R.id.button_continue) // which documents
        activity.tap(R.id.button_continue) // choose the document
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, picked)
        return activity
    }

    @Test
    fun aPickedDocumentIsSentAndTheCheckCloses() {
        val activity = upload(Intent().setData(Uri.parse("content://documents/licence.jpg")))
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return@repeat
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
        assertEquals("content://documents/licence.jpg", backendDriver()["document_reference_id"].asString)
    }

    @Test
    fun aCancelledPickerSendsNothing() {
        val activity = upload(null)
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.button_continue)!!.isEnabled)
        assertFalse(backendDriver().has("document_reference_id"))
    }
}
