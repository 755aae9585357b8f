/*
 * Builds the monthly discount progress screen from a MonthlyDiscountProgramModel passed in the
 * fragment arguments. onCreateView inflates the layout, checks that each expected child view
 * exists, and wires them into a FragmentDiscountsProgressBinding held in the binding property. The
 * fragment lifecycle then calls onViewCreated, which reads that binding to fill the views. The
 * screen shows either a locked panel with points, thresholds and a tracker, or an unlocked panel
 * with the last tier's reward. In both cases it then appends one TierRowView per tier to a list.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatUtils
import com.brarilia.brarilia.dashboard.view.TierRowView
import com.brarilia.brarilia.databinding.FragmentDiscountsProgressBinding
import com.brarilia.brarilia.extensions.colorStateList
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.widget.RainbowTrackerView

class ProgressFragment : Fragment() {
    /**
     * Assigned once per view in onCreateView; every read in onViewCreated relies on that
     * assignment having happened first.
     */
    private var binding: FragmentDiscountsProgressBinding by com.amplitude.android.internal.webview.a.Z(this)

    companion object {
        // Key under which the arguments Bundle must hold the parcelable model; when it is absent,
        // the screen takes its no-data paths.
        private const val DISCOUNTS_DATA_ARG = "discounts_data"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_discounts_progress, container, false)

        // Every view the layout must contain; the first one missing fails with its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            // Only a missing view throws here; the cast to T is unchecked.
            return ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val boostersLocked = requireChild<ConstraintLayout>(R.id.boosters_locked)
        val boostersUnlocked = requireChild<ConstraintLayout>(R.id.boosters_unlocked)
        // Looked up only to prove it exists; this view and the other lookups with no name are not
        // passed into the binding.
        requireChild<ConstraintLayout>(R.id.container_description)
        val discountsRows = requireChild<LinearLayoutCompat>(R.id.discounts_rows)
        val divider = requireChild<View>(R.id.divider)
        requireChild<AppCompatImageView>(R.id.progress_completed_image)
        val rainbowTracker = requireChild<RainbowTrackerView>(R.id.rainbow_tracker)
        requireChild<AppCompatTextView>(R.id.text_discount_progress)
        val textMaxThreshold = requireChild<AppCompatTextView>(R.id.text_max_threshold)
        val textMinThreshold = requireChild<AppCompatTextView>(R.id.text_min_threshold)
        val textPointsAchieved = requireChild<AppCompatTextView>(R.id.text_points_achieved)
        val textPointsAway = requireChild<AppCompatTextView>(R.id.text_points_away)
        val textProgress = requireChild<AppCompatTextView>(R.id.text_progress)
        requireChild<AppCompatTextView>(R.id.text_progress_completed)
        val textProgressLabel = requireChild<AppCompatTextView>(R.id.text_progress_label)
        val textTierDescription = requireChild<AppCompatTextView>(R.id.text_tier_description)
        val textTierProgress = requireChild<AppCompatTextView>(R.id.text_tier_progress)
        val titleUnlockBooster = requireChild<AppCompatTextView>(R.id.title_unlock_booster)

        // The root must be a ConstraintLayout or this cast throws; the child views go in the
        // constructor's fixed argument order.
        binding = FragmentDiscountsProgressBinding(
            view as ConstraintLayout,
            boostersLocked,
            boostersUnlocked,
            discountsRows,
            divider,
            rainbowTracker,
            textMaxThreshold,
            textMinThreshold,
            textPointsAchieved,
            textPointsAway,
            textProgress,
            textProgressLabel,
            textTierDescription,
            textTierProgress,
            titleUnlockBooster
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, or no entry under the key, data is null and each later branch takes
        // its no-data path.
        val data: MonthlyDiscountProgramModel? = arguments?.getParcelable(DISCOUNTS_DATA_ARG)
        val dateString = data?.monthName
        binding.textTierProgress.text = getString(R.string.title_month_tier_progress, dateString)
        binding.textTierDescription.text = getString(R.string.title_top_booster_applies, dateString)

        val currencyFormatter = CurrencyFormatUtils
        // With no data the tier list is empty, so lockedTiers is empty too, and only the data ==
        // null test sends that case to the locked panel.
        val tiers = data?.tiers ?: arrayListOf()
        val lockedTiers = tiers.filter { !it.unlocked }
        // Without data, or with any tier still locked, the locked boosters are shown
        if (data == null || lockedTiers.isNotEmpty()) {
            binding.boostersUnlocked.hide()
            binding.boostersLocked.show()

            binding.titleUnlockBooster.text = getString(R.string.title_unlock_month_booster, dateString)

            // The tracker receives the model even when it is null.
            binding.rainbowTracker.setData(data)

            binding.textProgress.text = com.bumptech.glide.d.W(data?.currentPoints)

            if (data != null) {
                // When no discount is earned yet, textMinThreshold keeps whatever text the layout
                // gave it and only the prompt text changes.
                if (data.currentDiscount == 0.0) {
                    binding.textPointsAway.setText(R.string.title_save_even_more_every_month)
                } else {
                    binding.textMinThreshold.text = currencyFormatter.formatCurrency(data.currentDiscount)
                    // The plural form is picked by pointsAway, which is also the first format
                    // argument; the second is the next discount as currency. For example,
                    // pointsAway 1 picks the singular form in English.
                    binding.textPointsAway.text = com.facebook.appevents.j.q(
                        0,
                        resources.getQuantityString(
                            R.plurals.title_points_away_from_next_discount,
                            data.pointsAway,
                            data.pointsAway,
                            currencyFormatter.formatCurrency(data.nextDiscount)
                        )
                    )
                }
            }

            // These two lines run whether or not data is present, so the locked panel always gets
            // its max threshold and target label set.
            binding.textMaxThreshold.text = currencyFormatter.formatCurrency(data?.nextDiscount)
            binding.textProgressLabel.text = getString(R.string.title_n_pts, com.bumptech.glide.d.W(data?.targetPoints))
        } else {
            binding.titleUnlockBooster.hide()
            binding.boostersUnlocked.show()
            binding.boostersLocked.hide()

            val lastTiers = tiers.lastOrNull()
            // Every tier is unlocked in this branch, so the reward shown is the last tier's
            // discount; an empty tier list shows a formatted 0.0 instead.
            val lastValue = if (lastTiers != null) currencyFormatter.formatCurrency(lastTiers.discount) else currencyFormatter.formatCurrency(0.0)
            binding.textPointsAchieved.text = getString(R.string.title_next_month_reward, lastValue)
        }

        // One row per tier, every second row on the primary background
        if (data != null) {
            // Rows are only built while the fragment has a context; without one the list gets no
            // rows.
            context?.let { context ->
                repeat(data.tierCount) { index ->
                    val row = TierRowView(context)
                    binding.discountsRows.addView(row)
                    // True for odd indices 1, 3, 5 and so on, so the first row keeps the layout's
                    // default background and the tint falls on the second, fourth and later
                    // even-numbered rows.
                    val evenIndex = index % 2 != 0
                    // The loop runs tierCount times, so tierCount must not exceed the size of
                    // tiers or this lookup throws.
                    val tier = data.tiers[index]

                    val rowBinding = row.binding
                    if (evenIndex) {
                        rowBinding.root.backgroundTintList =
                            row.context.colorStateList(R.color.colors_background_default_primary)
                    }
                    // A null maxPoints marks an open-ended row, formatted with minPoints alone;
                    // otherwise both bounds fill the range string.
                    rowBinding.textPoints.text = if (tier.maxPoints == null) {
                        row.context.getString(R.string.title_discount_last_row_points, tier.minPoints)
                    } else {
                        row.context.getString(R.string.title_discount_row_points, tier.minPoints, tier.maxPoints)
                    }
                    rowBinding.textDiscount.text = currencyFormatter.formatCurrency(tier.discount)
                    // Unlocked rows show the arc and bolt and hide the locked marker. Locked rows
                    // hide the arc and bolt and show the progress circle. Each case also gets a
                    // matching status text and leading icon.
                    if (tier.unlocked) {
                        rowBinding.arcView.show()
                        rowBinding.tierBolt.show()
                        rowBinding.markerLocked.hide()
                        rowBinding.textStatus.setText(R.string.title_unlocked)
                        rowBinding.textStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlock_boosters, 0, 0, 0)
                    } else {
                        rowBinding.arcView.hide()
                        rowBinding.tierBolt.hide()
                        rowBinding.progressCircle.show()
                        rowBinding.textStatus.setText(R.string.title_locked)
                        rowBinding.textStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_boosters, 0, 0, 0)
                    }
                }
            }
        }
    }
}
