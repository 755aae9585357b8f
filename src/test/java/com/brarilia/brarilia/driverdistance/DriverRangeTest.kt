package com.brarilia.brarilia.driverdistance

import androidx.recyclerview.widget.RecyclerView
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.UpdateAccountActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The driving range, picked in the range sheet that the account form's range field opens, saved on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DriverRangeTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aRangePickedInTheSheetIsShownAndSaved() {
        appGraph()
        val controller = Robolectric.buildActivity(UpdateAccountActivity::class.java).setup()
        val activity = controller.get()
        val field = activity.requireViewById<android.widget.AutoCompleteTextView>(R.id.text_input_driver_range_value)
        waitFor { field.text.isNotEmpty() }
        field.performClick()

        waitFor { activity.supportFragmentManager.findFragmentByTag("DriverDistanceFragment") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("DriverDistanceFragment") as DriverDistanceFragment
        val list = sheet.viewBinding.sectionRangeSelector.rangeList
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val range = sheet.adapter.items[1]
        list.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        sheet.viewBinding.buttonContinue.tap()

        assertEquals(activity.getString(range.titleId), field.text.toString())
        shadowOf(activity).clickMenuItem(R.id.done_action)
        waitFor { backend.users["driver@example.com"]!!["driver_range"]?.asString == range.id }
        assertEquals(range.id, backend.users["driver@example.com"]!!["driver_range"]?.asString)
        controller.pause().stop().destroy()
    }
}
