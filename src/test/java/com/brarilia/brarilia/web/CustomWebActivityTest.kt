package com.brarilia.brarilia.web

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.settings.fragment.MoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The app's web screen, on the running Application's graph. */
@RunWith(RobolectricTestRunner::class)
class CustomWebActivityTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private var backend: StandInBackend? = null

    @After
    fun stop() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        backend?.stop()
    }

    /** From the More tab: "Terms of use" opens the terms page in the app's web screen; back without history closes it. */
    @Test
    fun theMoreTabsTermsOpenInTheWebScreen() {
        backend = StandInBackend.start()
        appGraph()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java,
            MainNavigationActivity.createIntent(context, initialPage = MainNavigationActivity.InitialPage.MORE)).setup().also { screens += it }
        val more = shell.get().supportFragmentManager.fragments.first { it is MoreFragment } as MoreFragment
        more.binding.textTermsOfUse.tap()
        val intent = shadowOf(shell.get()).nextStartedActivity
        val activity = Robolectric.buildActivity(CustomWebActivity::class.java, intent).setup().also { screens += it }.get()
        assertEquals("https://links.brarilia.com/terms", shadowOf(activity.findViewById<WebView>(R.id.web)).lastLoadedUrl)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun phoneAndMailLinksLeaveThePageForTheirApps() {
        val controller = Robolectric.buildActivity(
            CustomWebActivity::class.java,
            CustomWebActivity.createIntent(ApplicationProvider.getApplicationContext(), "https://example.test/faq", false)
        ).setup().also { screens += it }
        val activity = controller.get()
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
