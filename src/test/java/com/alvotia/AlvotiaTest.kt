package com.alvotia

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alvotia.core.EventQueue
import com.alvotia.core.EventService
import com.alvotia.core.FileLogger
import com.alvotia.core.HttpUtils
import com.alvotia.core.JobActions
import com.alvotia.core.PackageInspector
import com.alvotia.core.RuntimeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The SDK through its public calls, on the host's stores, alarms and job scheduler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlvotiaTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val jobs get() = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs

    /** Runs the main looper until the condition holds (background tasks included), or for a short while. */
    private fun settle(timeoutMs: Long = 300, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Other tests' requests initialize the SDK with its defaults and their application first (the token interceptor asks for the installation id). */
    @org.junit.Before
    fun freshSdk() {
        // A request that an earlier test left running inits the SDK on that test's application: let it end first.
        val end = System.currentTimeMillis() + 15000
        while (Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") } && System.currentTimeMillis() < end) Thread.sleep(50)
        com.alvotia.core.SdkInitializer::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        (com.alvotia.core.JobScheduleManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            .get(null) as java.util.concurrent.atomic.AtomicReference<*>).set(null)
        // and its services (location tracking, uploads) on their application
        com.alvotia.core.ServiceLocator2::class.java.declaredFields.forEach { it.isAccessible = true; it.set(null, null) }
    }

    private fun recorded(type: String) = EventQueue.get(app).allEvents.filter { it.name == type }

    @Test
    fun consentDecidesWhatTheSdkRecordsAndRecordsWaitForUpload() {
        Alvotia.init(app, AlvotiaOptions.Builder().appId("brarilia-test").privacyConsentRequired(true).build(), true)
        settle()
        val token = Alvotia.generateRequestTokenSync()!!
        assertTrue(token.matches(Regex("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}")))
        assertEquals(token, Alvotia.getInstallationId())

        Alvotia.trackEvent("fuel_purchase", EventProperties.newProperties().put("gallons", 120))
        settle()
        assertTrue(recorded(EventService.TYPE_CUSTOM).isEmpty())

        Alvotia.allowConsentTypes(setOf(ConsentTypes.EVENTS))
        Alvotia.trackEvent("fuel_purchase", EventProperties.newProperties().put("gallons", 120))
        settle(5000) { recorded(EventService.TYPE_CUSTOM).isNotEmpty() && jobs.isNotEmpty() }
        val event = recorded(EventService.TYPE_CUSTOM).single().extras
        assertEquals("fuel_purchase", event.getString("name"))
        assertEquals("120", event.getJSONObject("properties").getString("gallons"))
        assertEquals(token, event.getString("installation_id"))
        assertTrue(jobs.isNotEmpty())

        var states: Map<String, ConsentState>? = null
        Alvotia.checkConsent({ states = it.result }, setOf(ConsentTypes.EVENTS, ConsentTypes.LOCATION))
        settle(5000) { states != null }
        assertEquals(mapOf(ConsentTypes.EVENTS to ConsentState.GIVEN, ConsentTypes.LOCATION to ConsentState.NOT_ANSWERED), states)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 41.88; longitude = -87.63; accuracy = 10f; time = System.currentTimeMillis()
            })
        Alvotia.setLocationEnabled(true)
        Alvotia.refreshLocation()
        settle()
        assertTrue(recorded(EventService.TYPE_LOCATION).isEmpty())

        Alvotia.allowConsentTypes(setOf(ConsentTypes.LOCATION))
        Alvotia.refreshLocation()
        settle(5000) { recorded(EventService.TYPE_LOCATION).isNotEmpty() }
        val fix = recorded(EventService.TYPE_LOCATION).single().extras.getJSONObject("location")
        assertEquals(41.88, fix.getDouble("latitude"), 1e-9)
        assertNotNull(shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm)

        Alvotia.denyConsentTypes(setOf(ConsentTypes.EVENTS))
        Alvotia.trackEvent("fuel_purchase")
        settle()
        assertEquals(1, recorded(EventService.TYPE_CUSTOM).size)

        // The upload job's host can't be reached here: the events stay queued for the retry.
        JobActions.run(JobActions.UPLOAD_EVENTS)
        assertEquals(2, EventQueue.get(app).allEvents.size)
    }

    @Test
    fun aConsentRequestDismissedBeforeItsDialogShowsShowsNoDialog() {
        Alvotia.init(app, AlvotiaOptions.Builder().appId("brarilia-test").privacyConsentRequired(true).build(), true)
        settle()
        val options = ConsentDialogOptions.Builder(app).title("Privacy").message("May we?").acceptText("Yes")
            .denyText("No").consentTypes(ConsentTypes.EVENTS).build()
        Alvotia.requestPrivacyConsent(options).dismiss()
        settle(1000)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun consentResultAndDialogOptionsRules() {
        assertFalse(ConsentResult().hasFinished())
        assertFalse(ConsentResult().areAllConsentTypesGiven())
        val mixed = ConsentResult(mapOf("events" to ConsentState.GIVEN, "location" to ConsentState.NOT_ANSWERED))
        assertFalse(mixed.areAllConsentTypesGiven())
        assertFalse(mixed.isWaitingConsent)
        assertTrue(ConsentResult(mapOf("location" to ConsentState.NOT_ANSWERED)).isWaitingConsent)

        val builder = ConsentDialogOptions.Builder(app).title("Privacy").message("May we?").acceptText("Yes")
        assertThrows(IllegalArgumentException::class.java) { builder.build() }
        assertThrows(IllegalArgumentException::class.java) { builder.denyText("No").consentTypes(emptySet()).build() }
        assertEquals(setOf("events"), builder.consentTypes("events", "events").build().consentTypes)
    }

    @Test
    fun readingFullLogsKeepsThemAndReturnsTheNewest() {
        val dir = java.io.File(app.filesDir, "logs").apply { mkdirs() }
        val filler = "1\t-\tfiller\n".repeat(500 * 1024 / 11 + 1)
        (0..9).forEach { java.io.File(dir, "log_$it.tsv").writeText(filler + "$it\t-\tlog $it\n") }
        FileLogger.shutdown(app)
        val records = java.util.concurrent.atomic.AtomicReference<List<FileLogger.LogRecord>>()
        FileLogger.getInstance(app).readLogs(object : FileLogger.LogsReadCallback {
            override fun onLoaded(loaded: List<FileLogger.LogRecord>) = records.set(loaded)
            override fun onError() = records.set(emptyList())
        })
        settle(5000) { records.get() != null }
        FileLogger.shutdown(app)
        assertEquals("log 9", records.get().firstOrNull()?.message)
        assertTrue(java.io.File(dir, "log_0.tsv").readText().endsWith("log 0\n"))
    }

    @Test
    fun acceptHeadersWithWildcardsOrSeveralTypesMatch() {
        assertTrue(HttpUtils.acceptsMimeType("text/*", "text/plain"))
        assertTrue(HttpUtils.acceptsMimeType("text/html, application/json", HttpUtils.MIME_JSON))
        assertTrue(HttpUtils.acceptsMimeType(HttpUtils.MIME_OCTET_STREAM, HttpUtils.MIME_OCTET_STREAM))
        assertFalse(HttpUtils.acceptsMimeType("json", HttpUtils.MIME_JSON))
    }

    /** Installed apps count as system apps by the system flag alone; one that allows backup is still the user's. */
    @Test
    fun onlyAnAppWithTheSystemFlagIsASystemApp() {
        fun install(name: String, appFlags: Int) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; flags = appFlags }
        })
        install("com.example.user", ApplicationInfo.FLAG_ALLOW_BACKUP)
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM)
        val inspector = PackageInspector(app, RuntimeConfig.getInstance())
        assertFalse(inspector.getPackageInfo("com.example.user", 0)!!.isSystemApp)
        assertTrue(inspector.getPackageInfo("com.example.system", 0)!!.isSystemApp)
    }
}
