package com.brarilia.brarilia.account

import android.os.Looper
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.LanguageSelectorDialog
import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.SyncLanguagesUseCase
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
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
     * J107: the dialog offers the languages the device keeps (synced from GET v1/user/languages, as the older splash's
     * SyncLanguagesUseCase did: the running splash syncs none, so without it the list is empty) and saves the chosen one
     * to the driver's profile.
     */
    @Test
    fun theBackendsLanguagesAreOfferedAndTheChosenOneSaved() {
        val koin = appGraph()
        whileLooping { SyncLanguagesUseCase(koin.get(named<DefaultAccountRepository>()), koin.get(named<DefaultSessionRepository>())).getResult() }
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
