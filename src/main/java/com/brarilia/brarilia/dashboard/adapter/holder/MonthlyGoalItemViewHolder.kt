/*
 * Fills the monthly-goal row from model.goal: the goal name, the progress text, a status label
 * chosen by isCompleted, and a ProgressBar sized from the goal entity's raw numbers. A tap on the
 * rewards section opens CustomWebActivity with a page URL built from a string resource plus the
 * goal entity id.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.dashboard.adapter.actions.MonthlyGoalAction
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

internal class MonthlyGoalItemViewHolder(
    view: View
) : BindableViewHolder<DashboardContentItemModel.MonthlyGoalItem, MonthlyGoalAction>(view) {

    override fun bind(
        model: DashboardContentItemModel.MonthlyGoalItem,
        action: ((MonthlyGoalAction) -> Unit)?
    ) {

        with(itemView) {
            findViewById<AppCompatTextView>(R.id.text_goal_name).text = model.goal.name
            findViewById<AppCompatTextView>(R.id.text_gallons).text = model.goal.progress
            // Both branches set text_gallons_progress, so a recycled row never keeps the other
            // state's label.
            if(!model.goal.isCompleted){
                findViewById<AppCompatTextView>(R.id.text_goals_progress).text = model.goal.goal
                findViewById<AppCompatTextView>(R.id.text_gallons_progress).text = context.getString(R.string.title_points)
                // The view is set back to VISIBLE because a recycled holder may still carry GONE
                // from an earlier completed goal.
                findViewById<AppCompatTextView>(R.id.text_goals_progress).visibility = View.VISIBLE
            }else{
                // The goal text is not cleared here, only hidden, so any stale text stays out of
                // sight.
                findViewById<AppCompatTextView>(R.id.text_goals_progress).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.text_gallons_progress).text = context.getString(R.string.title_goal_reached)
            }
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // For example, with an old max of 50, setting progress 80 first would stick at 50. The
            // toInt() conversion means the bar works in whole units.
            findViewById<ProgressBar>(R.id.progress_goal).max = model.goal.entity.goal.toInt()
            findViewById<ProgressBar>(R.id.progress_goal).progress = model.goal.entity.progress.toInt()

            findViewById<View>(R.id.section_view_rewards).setDebouncedVibratedClickListener {
                context.startActivity(CustomWebActivity::class.java, Bundle().apply {
                    // The entity id is appended directly to the resource string, so an id of 7
                    // adds "7" to the end of it.
                    putString("page", context.getString(R.string.url_monthly_rewards)+model.goal.entity.id)
                })
            }
        }

    }

}
