package com.brarilia.brarilia.account

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.CarrierCollectorDialog
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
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

/** The profile upsell's carrier collector on the running Application's graph, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CarrierCollectorDialogTest {
    private val backend = StandInBackend.start()
    private var host: ActivityController<AppCompatActivity>? = null

    @After
    fun stop() {
        host?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /**
     * The dialog as the map opens it (FindFuelEventHandler on CompleteProfilePopup, under the "CompleteProfileDialog" tag), with
     * the backend's complete-profile switch on: the driver's missing carrier name and USDOT are asked and saved to the profile.
     */
    @Test
    fun theMissingCarrierFieldsAreAskedAndSavedToTheProfile() {
        val koin = appGraph()
        // The app keeps the global parameters from its start (the splash's sync).
        whileLooping { koin.get<SimpleUseCase<*>>(named<SynchronizeGlobalParametersUseCase>()).getResult() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().also { host = it }.get()
        val dialog = CarrierCollectorDialog()
        dialog.show(activity.supportFragmentManager, "CompleteProfileDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val form = dialog.viewBinding
        waitFor { dialog.viewModel.profileState.value != null }
        assertEquals(View.VISIBLE, form.inputCarrierName.visibility)
        assertEquals(View.VISIBLE, form.inputUSDOTNumber.visibility)
        // Save stays off until the fields are filled.
        assertFalse(form.buttonSave.isEnabled)

        form.inputCarrierName.editText!!.setText("Reyes Freight")
        form.inputUSDOTNumber.editText!!.setText("2718281")
        waitFor { form.buttonSave.isEnabled }
        form.buttonSave.tap()
        val driver = backend.users["driver@example.com"]!!
        waitFor { driver.has("usdot_number") && !dialog.isAdded }
        assertEquals("Reyes Freight", driver["carrier_name"].asString)
        assertEquals("2718281", driver["usdot_number"].asString)
        assertFalse(dialog.isAdded)
    }
}
