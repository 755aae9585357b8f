/*
 * Draws the monthly-discount progress bar with a row of tier checkpoints laid over it.
 * Construction inflates view_monthly_discounts and keeps its content layout and progress_goal bar
 * in binding. Each renderCheckpoints call clears the content and re-adds the bar with the model's
 * progress. It then adds a start marker and one MonthlyDiscountCheckpointImageView per displayed
 * tier, each centred vertically on the bar and pinned horizontally to its own vertical guideline.
 * Horizontal position comes only from the guideline percent, so markers spread evenly across the
 * width.
 */
package com.brarilia.brarilia.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.ProgressOverlayBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel

class MonthlyDiscountsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val binding: ProgressOverlayBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_monthly_discounts, this, false)
        addView(view)
        val content = view as ConstraintLayout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // guideline_end is only checked for presence and is not kept.
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end) ?: missingView(R.id.guideline_end)
        val progressGoal = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_goal)
            ?: missingView(R.id.progress_goal)
        // content fills both the root and the content slot, and markers, guidelines and the bar
        // are all added to it.
        binding = ProgressOverlayBinding(content, content, progressGoal)
    }

    /**
     * Re-attaches the bar after removeAllViews and sets its value on a 0–1000 scale, so progress
     * 500 fills half and 1000 fills it.
     */
    private fun setProgress(progress: Int) {
        binding.run {
            content.addView(progressBar)
            progressBar.run {
                max = PROGRESS_MAX
                this.progress = progress
            }
        }
    }

    /**
     * Rebuilds every child from scratch, so it can be called again with new data.
     * displayedTiersCount sets both how many markers are placed and how the width is divided.
     */
    fun renderCheckpoints(
        monthlyDiscountProgramModel: MonthlyDiscountProgramModel,
        displayedTiersCount: Int
    ) {
        val tiers = monthlyDiscountProgramModel.inProgressTiers

        binding.run {
            // This also removes the bar, which is why setProgress adds it back.
            content.removeAllViews()

            val constraintSet = ConstraintSet()

            // The bar is re-added only when there is at least one tier to show.
            if (displayedTiersCount > 0 && tiers.isNotEmpty()) {
                val progress = monthlyDiscountProgramModel.progress
                setProgress(progress)
            }

            // The start marker is a DashboardConstraintLayout holding
            // view_monthly_discounts_checkpoint, and only the presence of its checkpoint image is
            // checked.
            val checkpointImageView = DashboardConstraintLayout(context, null, 0)
            val checkpointView = LayoutInflater.from(context)
                .inflate(R.layout.view_monthly_discounts_checkpoint, checkpointImageView, false)
            checkpointImageView.addView(checkpointView)
            if (ViewBindings.findChildViewById<AppCompatImageView>(checkpointView, R.id.checkpoint) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + checkpointView.resources.getResourceName(R.id.checkpoint)
                )
            }

            // Adding at index 0 and then calling bringToFront moves the marker to the end of the
            // child list, so it draws above the bar. clone copies the current constraints, the top
            // and bottom links centre the marker on the bar, and applyTo writes them back.
            checkpointImageView.run {
                id = generateViewId()
                content.addView(this, 0)
                bringToFront()
                constraintSet.clone(content)
                constraintSet.connect(id, ConstraintSet.BOTTOM, progressBar.id, ConstraintSet.BOTTOM)
                constraintSet.connect(id, ConstraintSet.TOP, progressBar.id, ConstraintSet.TOP)
                constraintSet.applyTo(content)
            }

            // A vertical guideline at 0 percent pins the start marker's start edge to the start of
            // content.
            val guideLineStart = Guideline(context).apply {
                id = generateViewId()
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    orientation = ConstraintLayout.LayoutParams.VERTICAL
                }
                setLayoutParams(layoutParams)
            }

            content.addView(guideLineStart)
            guideLineStart.setGuidelinePercent(0f)
            // constraintSet still holds the clone from the marker step, so this apply keeps those
            // vertical links while adding the horizontal one.
            constraintSet.connect(checkpointImageView.id, ConstraintSet.START, guideLineStart.id, ConstraintSet.START)
            constraintSet.applyTo(content)

            // tiers[it] is read for every index below displayedTiersCount, so that count must not
            // exceed the size of inProgressTiers.
            repeat(displayedTiersCount) {

                if (tiers.isNotEmpty()) {

                    val currentProgressTier = tiers[it]
                    // Marker i ends at (i + 1) / count of the width. With 4 tiers the guidelines
                    // sit at 0.25, 0.5, 0.75 and 1.0, so the last marker ends at the bar's end.
                    val tierExclusivePercent = (it + 1).toFloat() / displayedTiersCount
                    val discountAmount = currentProgressTier.discount
                    val markerState = currentProgressTier.isUnlocked

                    val customImageView = MonthlyDiscountCheckpointImageView(context).apply {
                        id = generateViewId()
                        content.addView(this, 0)
                        bringToFront()
                        // The set is cloned again here so that constraints for markers and
                        // guidelines added earlier are kept when applyTo runs.
                        constraintSet.clone(content)
                        constraintSet.connect(id, ConstraintSet.BOTTOM, progressBar.id, ConstraintSet.BOTTOM)
                        constraintSet.connect(id, ConstraintSet.TOP, progressBar.id, ConstraintSet.TOP)
                        constraintSet.applyTo(content)
                    }

                    val guideLine = Guideline(context).apply {
                        id = generateViewId()
                        val layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            orientation = ConstraintLayout.LayoutParams.VERTICAL
                        }
                        setLayoutParams(layoutParams)
                    }

                    content.addView(guideLine)
                    guideLine.setGuidelinePercent(tierExclusivePercent)
                    // Only the end edge is tied to the guideline, so each marker's end lines up
                    // with its tier fraction.
                    constraintSet.connect(customImageView.id, ConstraintSet.END, guideLine.id, ConstraintSet.END)
                    constraintSet.applyTo(content)

                    customImageView.binding.run {

                        // Every marker starts as a locked marker, with the plain marker image
                        // shown and the arc and bolt hidden.
                        with(imageView) {
                            background = ContextCompat.getDrawable(
                                customImageView.context,
                                R.drawable.ic_monthly_discounts_marker
                            )

                            setVisible()
                        }


                        arcView.setGone()
                        tierBolt.setGone()

                        // Unlocked tiers instead show the arc and bolt and hide the image view.
                        if (markerState) {
                            imageView.background = ContextCompat.getDrawable(
                                customImageView.context,
                                R.drawable.ic_monthly_discount_marker_selected
                            )

                            tierBolt.setVisible()
                            arcView.setVisible()
                            imageView.setGone()
                        }

                        // The label is the tier's discount formatted by CurrencyFormatter and
                        // placed into description_discounts_value.
                        checkpointTv.text = customImageView.context.getString(
                            R.string.description_discounts_value,
                            CurrencyFormatter.formatDoubleAmount(discountAmount)
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * This is the bar's upper bound, so model progress is read on a 0–1000 scale.
         */
        private const val PROGRESS_MAX = 1000
    }
}
