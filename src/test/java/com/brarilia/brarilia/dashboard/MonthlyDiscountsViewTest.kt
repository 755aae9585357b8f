package com.brarilia.brarilia.dashboard

import android.app.Application
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.view.MonthlyDiscountCheckpointImageView
import com.brarilia.brarilia.dashboard.view.MonthlyDiscountsView
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.rewards.model.InProgressTiersModel
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The monthly discounts bar puts one marker per shown tier; reached tiers show the bolt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthlyDiscountsViewTest {

    @Test
    fun eachShownTierGetsAMarkerAndTheReachedOnesShowTheBolt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val view = MonthlyDiscountsView(controller.setup().get())
        val tiers = listOf(
            InProgressTiersModel(0.05, true, 0, 100),
            InProgressTiersModel(0.10, false, 100, 200),
            InProgressTiersModel(0.15, false, 200, null),
        )
        val program = MonthlyDiscountProgramModel(
            0.05, tiers, 375, 2, 150, 100, 200, 50, 0.10, 0.05, "May", RewardsProgramEntity(),
        )

        view.renderCheckpoints(program, 2)

        val content = view.binding.content
        assertEquals(375, content.children.filterIsInstance<ProgressBar>().single().progress)
        val markers = content.children.filterIsInstance<MonthlyDiscountCheckpointImageView>().toList()
        assertEquals(2, markers.size)
        // Each marker is brought to the front as it is added, so they stand in tier order.
        val (first, second) = markers
        assertEquals(View.VISIBLE, first.binding.tierBolt.visibility)
        assertEquals(View.GONE, first.binding.imageView.visibility)
        assertEquals("5¢ off", first.binding.checkpointTv.text.toString())
        assertEquals(View.GONE, second.binding.tierBolt.visibility)
        assertEquals(View.VISIBLE, second.binding.imageView.visibility)
        assertEquals("10¢ off", second.binding.checkpointTv.text.toString())
    }
}
