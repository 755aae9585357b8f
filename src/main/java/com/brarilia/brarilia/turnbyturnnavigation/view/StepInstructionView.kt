package com.brarilia.brarilia.turnbyturnnavigation.view

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ViewStepInstructionBinding
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel

/** Custom view component for displaying navigation step instructions in an expandable drag interface.
 *
 * Extends [ConstraintLayout] to provide a compact instruction display unit used within the
 * [ExpandableDragView] for showing individual turn-by-turn navigation steps. Each instance
 * represents a single instruction with icon, description, and distance information.
 *
 * Example usage:
 * ```
 * val stepView = StepInstructionView(context)
 *
 * stepView.setData(
 * instructionModel = StepInstructionModel(...)
 * )
 * ```
 *
 * @constructor Creates a new StepInstructionView with the specified Android context.
 *
 * @param context The Android context used to inflate the view layout and access resources.
 *
 * @property binding The view binding instance for accessing UI components defined in the XML layout.
 */
class StepInstructionView(context: Context) :
    ConstraintLayout(context, null) {

    val binding: ViewStepInstructionBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_step_instruction, this, false)
        // Inflated with attachToRoot false and then added by hand, so the layout root sits as a
        // single child of this ConstraintLayout.
        addView(view)
        binding = ViewStepInstructionBinding.bind(view)
    }

    /**
     * The icon keeps its previous image when maneuver is null.
     */
    fun setData(data: StepInstructionModel) {
        binding.apply {
            data.maneuver?.let { instructionIcon.setImageResource(it.icon) }
            description.text = data.instructions
            // 1056 ft is 0.2 mile (1056 / 5280). From there on the distance is shown in miles,
            // e.g. 2640 ft as 0.5. Below it, feet are shown truncated to a whole number, e.g.
            // 999.9 as 999.
            distance.text = if (data.distanceInFeet >= 1056) {
                context.getString(R.string.title_n_miles, data.distanceInFeet / 5280f)
            }else {
                context.getString(R.string.title_n_feet, data.distanceInFeet.toInt())
            }
        }
    }
}
