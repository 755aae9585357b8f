package com.brarilia.brarilia.dashboard

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.fragment.DiscountsProgressFragment
import com.brarilia.brarilia.dashboard.view.DiscountsDialogRowView
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.rewards.model.InProgressTiersModel
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The discounts details' progress tab, with the program the details screen hands it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountsProgressFragmentTest {

    private fun show(tiers: List<InProgressTiersModel>): View {
        val program = MonthlyDiscountProgramModel(
            0.05, tiers, 375, tiers.size, 1250, 1000, 2000, 750, 0.10, 0.05, "June", RewardsProgramEntity(),
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = DiscountsProgressFragment().apply { arguments = bundleOf("discounts_data" to program) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aProgramUnderWayShowsTheTrackerAndOneRowPerTier() {
        val view = show(
            listOf(
                InProgressTiersModel(0.05, true, 0, 1000),
                InProgressTiersModel(0.10, false, 1000, 2000),
                InProgressTiersModel(0.15, false, 2000, null),
            )
        )
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.boosters_locked)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.boosters_unlocked)!!.visibility)
        assertEquals("1,250", view.text(R.id.text_progress))
        assertEquals("2,000 pts", view.text(R.id.text_progress_label))
        assertEquals("Unlock your June booster", view.text(R.id.title_unlock_booster))

        val rows = view.findViewById<LinearLayout>(R.id.discounts_rows)!!.children
            .filterIsInstance<DiscountsDialogRowView>().map { it.binding }.toList()
        assertEquals(3, rows.size)
        assertEquals("Unlocked", rows[0].innerText.text.toString())
        assertEquals(View.VISIBLE, rows[0].tierBolt.visibility)
        assertEquals("10¢", rows[1].titleText.text.toString())
        assertEquals("1000 to 2000 pts", rows[1].subtitleText.text.toString())
        assertEquals("Locked", rows[1].innerText.text.toString())
        assertEquals("2000+ pts", rows[2].subtitleText.text.toString())
    }

    @Test
    fun aProgramWithEveryTierReachedShowsNextMonthsReward() {
        val view = show(listOf(InProgressTiersModel(0.05, true, 0, 1000), InProgressTiersModel(0.15, true, 1000, null)))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.boosters_unlocked)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.title_unlock_booster)!!.visibility)
        assertEquals("You unlocked 15¢ off for next month", view.text(R.id.text_points_achieved))
    }
}
