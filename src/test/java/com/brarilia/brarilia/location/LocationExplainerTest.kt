package com.brarilia.brarilia.location

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.location.dialog.LocationDismissListener
import com.brarilia.brarilia.location.dialog.MapLocationRequiredDialog
import com.brarilia.brarilia.location.dialog.Source
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** J102: the location-required explainer, shown as the map and the checkout show it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationExplainerTest {

    @Before
    fun start() {
        startKoin {
            modules(module {
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(ApplicationProvider.getApplicationContext()) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun show(source: Source, listener: LocationDismissListener? = null) = MapLocationRequiredDialog().apply {
        arguments = Bundle().apply { putParcelable("source", source) }
        this.listener = listener
        show(this@LocationExplainerTest.activity.supportFragmentManager, "MapLocationRequiredDialog")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the map's explainer asks for location, and a refusal turns its button to the settings`() {
        val dialog = show(Source.Map)
        val binding = dialog.viewBinding
        assertEquals(activity.getString(R.string.description_map_location_required), binding.textDescription.text.toString())

        // The button ignores taps within half a second of the last one; the clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.buttonTurnOn.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.textWarningMessage.visibility)
        assertEquals(activity.getString(R.string.action_go_to_settings), binding.actionButton.text.toString())
        assertTrue(dialog.isAdded)

        // The settings button opens the app's page in the system settings.
        binding.actionButton.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.data?.schemeSpecificPart)
    }

    @Test
    fun `with location granted the checkout's explainer closes and tells its listener once`() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var told = 0
        val dialog = show(Source.Checkout) { told++ }

        assertFalse(dialog.isAdded)
        assertEquals(1, told)
        dialog.dismissWithEvent()
        assertEquals(1, told)
    }
}
