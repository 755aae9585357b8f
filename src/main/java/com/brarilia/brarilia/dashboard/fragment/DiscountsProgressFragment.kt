/*
 * Shows a member's progress toward next month's discount tiers, using a
 * MonthlyDiscountProgramModel taken from the fragment arguments. onCreateView inflates the view
 * binding first. onViewCreated then reads the model and picks one of two layouts: an all-unlocked
 * summary, or a locked progress view with the tracker and thresholds. It then adds one
 * DiscountsDialogRowView per displayed tier, and validate fills each row from the tier at the same
 * index.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.dashboard.view.DiscountsDialogRowView
import com.brarilia.brarilia.databinding.FragmentDiscountsProgressBinding
import com.brarilia.brarilia.extensions.formatWithCommas
import com.brarilia.brarilia.extensions.getColorStateListCompat
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel

class DiscountsProgressFragment : Fragment() {

    companion object

    /**
     * The binding is assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: FragmentDiscountsProgressBinding by i.i0(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscountsProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, discountsData is null, so the summary branch is skipped and
        // the locked branch runs on its null-safe fallbacks.
        val discountsData = arguments?.getParcelable<MonthlyDiscountProgramModel>("discounts_data")
        val nextMonth = discountsData?.nextMonth
        binding.apply {
            textTierProgress.text = getString(R.string.title_month_tier_progress, nextMonth)
            textTierDescription.text = getString(R.string.title_top_booster_applies, nextMonth)
            // The summary branch runs only when no tier is still locked. An empty tier list also
            // qualifies, because filtering nothing leaves an empty list.
            if (discountsData != null && discountsData.inProgressTiers.filter { !it.isUnlocked }.isEmpty()) {
                titleUnlockBooster.gone()
                boostersUnlocked.visible()
                boostersLocked.gone()
                textPointsAchieved.text = getString(
                    R.string.title_next_month_reward,
                    when (discountsData.inProgressTiers.isNotEmpty()) {
                        // The reward shown is the discount of the last tier in the list, and 0.0
                        // when there are no tiers. For example, unlocked tiers with discounts 5,
                        // 10 and 15 show 15, formatted.
                        true -> CurrencyFormatter.formatDoubleAmount(discountsData.inProgressTiers.last().discount)
                        else -> CurrencyFormatter.formatDoubleAmount(0.0)
                    }
                )
            } else {
                boostersUnlocked.gone()
                boostersLocked.visible()
                titleUnlockBooster.text = getString(R.string.title_unlock_month_booster, nextMonth)
                rainbowTracker.setData(discountsData)
                textProgress.text = discountsData?.currentPoints?.formatWithCommas().orEmpty()
                if (discountsData != null) {
                    val currentDiscountValue = discountsData.currentDiscountValue
                    // When the current discount is exactly 0.0, only a generic message is set, and
                    // textMinThreshold keeps whatever the layout gives it.
                    when (currentDiscountValue == 0.0) {
                        true -> textPointsAway.setText(R.string.title_save_even_more_every_month)
                        else -> {
                            textMinThreshold.text = CurrencyFormatter.formatDoubleAmount(currentDiscountValue)
                            // pointsToNextCheckpoint both selects the plural form and fills the
                            // first placeholder. The result is parsed as HTML with flag 0, the
                            // legacy mode, so markup in the string resource is rendered.
                            textPointsAway.text = Html.fromHtml(
                                resources.getQuantityString(
                                    R.plurals.title_points_away_from_next_discount,
                                    discountsData.pointsToNextCheckpoint,
                                    discountsData.pointsToNextCheckpoint,
                                    CurrencyFormatter.formatDoubleAmount(discountsData.nextDiscountValue)
                                ),
                                0
                            )
                        }
                    }
                }
                textMaxThreshold.text = CurrencyFormatter.formatDoubleAmount(discountsData?.nextDiscountValue)
                textProgressLabel.text =
                    getString(R.string.title_n_pts, discountsData?.currentThreshold?.formatWithCommas().orEmpty())
            }
        }
        if (discountsData != null) {
            context?.let {
                // One row is created per displayTiers entry, and validate indexes inProgressTiers
                // with the same index. displayTiers must not exceed the size of that list, or the
                // lookup throws.
                repeat(discountsData.displayTiers) { index ->
                    val discountsDialogRowView = DiscountsDialogRowView(it)
                    binding.discountsRows.addView(discountsDialogRowView)
                    // The index is zero-based, so rows 1 and 3 are odd and get tinted, which
                    // shades the second and fourth rows on screen.
                    val isOddTier = index % 2 != 0
                    validate(isOddTier, discountsData, discountsDialogRowView, index)
                }
            }
        }
    }

    /**
     * Fills one tier row with its point range, its formatted discount and its locked or unlocked
     * visuals.
     */
    private fun validate(
        isOddTier: Boolean,
        discountsData: MonthlyDiscountProgramModel,
        discountsDialogRowView: DiscountsDialogRowView,
        index: Int
    ) {
        val tiers = discountsData.inProgressTiers[index]
        // Inside apply, binding resolves to the row view's own binding when the row declares one,
        // because the apply receiver is searched before the fragment.
        discountsDialogRowView.apply {
            // Alternate rows get a different background tint
            if (isOddTier) {
                binding.rootLayout.backgroundTintList =
                    context.getColorStateListCompat(R.color.colors_background_default_primary)
            }
            val subtitleText = binding.subtitleText
            val arcView = binding.arcView
            val tierBolt = binding.tierBolt
            val innerText = binding.innerText
            val maxThreshold = tiers.maxThreshold
            val minThreshold = tiers.minThreshold
            // A null maxThreshold gets the single-value last-row text. Otherwise both bounds fill
            // the range text.
            subtitleText.text = when (maxThreshold == null) {
                true -> context.getString(R.string.title_discount_last_row_points, minThreshold)
                else -> context.getString(R.string.title_discount_row_points, minThreshold, tiers.maxThreshold)
            }
            binding.titleText.text = CurrencyFormatter.formatDoubleAmount(tiers.discount)
            // Unlocked tiers show the arc and bolt with the unlock icon. Locked tiers hide them,
            // show the progress circle and use the lock icon.
            when (tiers.isUnlocked) {
                true -> {
                    arcView.visible()
                    tierBolt.visible()
                    binding.markerLocked.gone()
                    innerText.setText(R.string.title_unlocked)
                    innerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlock_boosters, 0, 0, 0)
                }
                else -> {
                    arcView.gone()
                    tierBolt.gone()
                    binding.progressCircle.visible()
                    innerText.setText(R.string.title_locked)
                    innerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_boosters, 0, 0, 0)
                }
            }
        }
    }
}
