package com.brarilia.brarilia.web

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

/** J126: a page opens in the app's web screen with the arguments its callers give. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomWebActivityTest {

    @Before
    fun koin() {
        startKoin { modules(module { single<NetworkHelper> { NetworkHelper { MutableStateFlow<TwoFaState>(TwoFaState.Idle) } } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun open(allowBack: Boolean) = Robolectric.buildActivity(
        CustomWebActivity::class.java,
        CustomWebActivity.createIntent(ApplicationProvider.getApplicationContext(), "https://example.test/faq", allowBack)
    ).setup()

    @Test
    fun thePageLoadsAndBackWithoutHistoryCloses() {
        val activity = open(allowBack = true).get()
        val web = activity.findViewById<WebView>(R.id.web)
        assertEquals("https://example.test/faq", shadowOf(web).lastLoadedUrl)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun phoneAndMailLinksLeaveThePageForTheirApps() {
        val activity = open(allowBack = false).get()
        val web = activity.findViewById<WebView>(R.id.web)
        val client = shadowOf(web).webViewClient
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:18005550199")))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:18005550199", dial.data.toString())

        // No mail app on this device: the page stays and the driver is told so.
        assertTrue(client.shouldOverrideUrlLoading(web, request("mailto:help@example.test")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.title_action_cannot_be_performed), ShadowToast.getTextOfLatestToast())
    }
}
