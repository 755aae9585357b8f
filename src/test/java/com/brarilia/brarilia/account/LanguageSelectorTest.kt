package com.brarilia.brarilia.account

import android.os.Looper
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.LanguageSelectorDialog
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app-language dialog on the running Application's graph, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectorTest {
    private val backend = StandInBackend.start()
    private var host: ActivityController<AppCompatActivity>? = null

    @After
    fun stop() {
        host?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /**
     * The dialog offers the languages the device keeps (the splash synced them from GET v1/user/languages at the
     * app's start) and saves the chosen one to the driver's profile.
     */
    @Test
    fun theBackendsLanguagesAreOfferedAndTheChosenOneSaved() {
        appGraph()
        startFromLauncher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().also { host = it }.get()
        val dialog = LanguageSelectorDialog()
        dialog.show(activity.supportFragmentManager, LanguageSelectorDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val option = dialog.requireView().requireViewById<AutoCompleteTextView>(R.id.inputLanguageOption)
        waitFor { option.adapter != null }
        assertEquals(listOf("en", "es"), (0 until option.adapter.count).map { option.adapter.getItem(it) })
        assertEquals("en", option.text.toString())

        option.setText("es", false)
        dialog.requireView().requireViewById<android.view.View>(R.id.buttonSave).tap()
        val driver = backend.users["driver@example.com"]!!
        waitFor { driver.has("language") && !dialog.isAdded }
        assertEquals("es", driver["language"].asString)
        assertFalse(dialog.isAdded)
    }
}
