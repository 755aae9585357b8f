/*
 * Renders the dashboard's referral areas from state objects: the bonus tracker through
 * handleReferralState and the referral-code card through handleCardState. For a visible tracker,
 * the current ReferralBonusTier decides which checkmarks, value colours, captions, title and panel
 * appear, then the four reward values are written and the click handlers are attached. For a
 * visible card, the code is shown and the copy and more-info taps are wired. Each hidden branch
 * hides its section together with its divider, and any other state object throws
 * NoWhenBranchMatchedException.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TapToCopyCodeEvent
import com.brarilia.brarilia.dashboard.viewmodel.DashboardActionLambda
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.referral.model.RewardStagesUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.referral.model.ReferralBonusTier

class ReferralBonusSection(val fragment: DashboardFragment) {

    /**
     * Read from fragment.binding when the section is constructed, so the fragment's binding must
     * already exist at that point.
     */
    private val trackerBinding = fragment.binding.sectionReferralBonusTracker

    /**
     * Branches on the state's runtime type: RewardStagesVisible fills and shows the tracker, and
     * HiddenBadge.INSTANCE, matched by equality, hides it.
     */
    fun handleReferralState(state: com.amplitude.experiment.storage.e) = when (state) {
        is RewardStagesVisible -> {
            val rewardStages = state.rewardStages

            // The tier selects the branch below; the four rewards are assigned straight to
            // TextView text, so they arrive already formatted.
            val stage = rewardStages.stage
            val firstStageReward = rewardStages.firstStageReward
            val secondStageReward = rewardStages.secondStageReward
            val thirdStageReward = rewardStages.thirdStageReward
            val fourthStageReward = rewardStages.fourthStageReward

            // Every tier sets all four checkmarks, colours and captions, so no view keeps a value
            // from an earlier call; for example, SECOND shows checkmarks 1 and 2, colours values 1
            // and 2 with old_yellow_900, and keeps captions 3 and 4.
            when (stage) {
                ReferralBonusTier.NONE -> trackerBinding.progressSection.bonusProgress.apply {
                    // The root view is the receiver for the getColorOf and getFormattedString
                    // extensions.
                    val context = root

                    imageFirstDone.setGone()
                    imageSecondDone.setGone()
                    imageThirdDone.setGone()
                    imageFourthDone.setGone()

                    val activeTextColor = context.getColorOf(R.color.colors_content_brand_primary)
                    firstValue.setTextColor(activeTextColor)
                    secondValue.setTextColor(activeTextColor)
                    thirdValue.setTextColor(activeTextColor)
                    fourthValue.setTextColor(activeTextColor)

                    textFirst.setVisible()
                    textSecond.setVisible()
                    textThird.setVisible()
                    textFourth.setVisible()

                    titleText.setText(R.string.title_unlock_bonuses_now)
                    // The tiers up to THIRD show the progress panel and hide the two-text panel;
                    // ALL_COMPLETED does the reverse.
                    trackerBinding.progressSection.root.setVisible()
                    trackerBinding.twoTexts.root.setGone()
                }

                ReferralBonusTier.FIRST -> trackerBinding.progressSection.bonusProgress.apply {
                    val context = root

                    imageFirstDone.setVisible()
                    imageSecondDone.setGone()
                    imageThirdDone.setGone()
                    imageFourthDone.setGone()

                    val activeYellowColor = context.getColorOf(R.color.old_yellow_900)
                    val activeTextColor = context.getColorOf(R.color.colors_content_brand_primary)
                    firstValue.setTextColor(activeYellowColor)
                    secondValue.setTextColor(activeTextColor)
                    thirdValue.setTextColor(activeTextColor)
                    fourthValue.setTextColor(activeTextColor)

                    textFirst.setGone()
                    textSecond.setVisible()
                    textThird.setVisible()
                    textFourth.setVisible()

                    titleText.setText(R.string.title_three_more_to_go)
                    trackerBinding.progressSection.root.setVisible()
                    trackerBinding.twoTexts.root.setGone()
                }

                ReferralBonusTier.SECOND -> trackerBinding.progressSection.bonusProgress.apply {
                    val context = root

                    imageFirstDone.setVisible()
                    imageSecondDone.setVisible()
                    imageThirdDone.setGone()
                    imageFourthDone.setGone()

                    val activeYellowColor = context.getColorOf(R.color.old_yellow_900)
                    val activeTextColor = context.getColorOf(R.color.colors_content_brand_primary)
                    firstValue.setTextColor(activeYellowColor)
                    secondValue.setTextColor(activeYellowColor)
                    thirdValue.setTextColor(activeTextColor)
                    fourthValue.setTextColor(activeTextColor)

                    textFirst.setGone()
                    textSecond.setGone()
                    textThird.setVisible()
                    textFourth.setVisible()

                    titleText.setText(R.string.title_just_two_left)
                    trackerBinding.progressSection.root.setVisible()
                    trackerBinding.twoTexts.root.setGone()
                }

                ReferralBonusTier.THIRD -> trackerBinding.progressSection.bonusProgress.apply {
                    val context = root

                    imageFirstDone.setVisible()
                    imageSecondDone.setVisible()
                    imageThirdDone.setVisible()
                    imageFourthDone.setGone()

                    val activeYellowColor = context.getColorOf(R.color.old_yellow_900)
                    val activeTextColor = context.getColorOf(R.color.colors_content_brand_primary)
                    firstValue.setTextColor(activeYellowColor)
                    secondValue.setTextColor(activeYellowColor)
                    thirdValue.setTextColor(activeYellowColor)
                    fourthValue.setTextColor(activeTextColor)

                    textFirst.setGone()
                    textSecond.setGone()
                    textThird.setGone()
                    textFourth.setVisible()

                    // THIRD is the only progress tier whose title is formatted, and it quotes the
                    // fourth stage's reward as the one remaining.
                    titleText.text =
                        context.getFormattedString(R.string.title_you_re_close_one_more, fourthStageReward)
                    trackerBinding.progressSection.root.setVisible()
                    trackerBinding.twoTexts.root.setGone()
                }

                // When all stages are done, the progress panel is replaced by two messages: one
                // with the fourth reward as earned and one with the third reward for further
                // referrals.
                ReferralBonusTier.ALL_COMPLETED -> trackerBinding.twoTexts.apply {
                    val context = root

                    secondText.text =
                        context.getFormattedString(R.string.title_you_earned_big_bonus, fourthStageReward)
                    firstText.text =
                        context.getFormattedString(R.string.title_you_can_earn_for_more_referrals, thirdStageReward)

                    trackerBinding.twoTexts.root.setVisible()
                    trackerBinding.progressSection.root.setGone()
                }
            }

            // These values are written after the tier switch, so every tier updates them,
            // including ALL_COMPLETED, where the panel is hidden.
            trackerBinding.progressSection.bonusProgress.apply {
                firstValue.text = firstStageReward
                secondValue.text = secondStageReward
                thirdValue.text = thirdStageReward
                fourthValue.text = fourthStageReward
            }

            // The click handlers are attached again on each visible update.
            trackerBinding.buttonInviteFriend.setThrottledClick { ReferralClickAction(this, 1).invoke() }

            trackerBinding.root.apply {
                // The lambda captures this call's rewardStages; markTrackerCompleted ignores the
                // tap unless that stage is ALL_COMPLETED.
                setThrottledClick { markTrackerCompleted(rewardStages) }
                setVisible()
            }

            // The divider follows the tracker's visibility in both branches.
            fragment.binding.dividerReferralBonusTracker.setVisible()
        }

        HiddenBadge.INSTANCE -> {
            trackerBinding.root.setGone()
            fragment.binding.dividerReferralBonusTracker.setGone()
        }

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Same pattern for the code card: UserVisible fills and shows it, and HiddenSection.INSTANCE
     * hides the card and its divider.
     */
    fun handleCardState(state: com.bumptech.glide.c) = when (state) {
        is UserVisible -> {
            fragment.binding.referralCopy.apply {
                copyText.text = state.user.referralCode

                // The copy handler keeps this state, so it copies the code that is currently
                // displayed.
                buttonCopy.setDebouncedClick { copyReferralCode(state) }

                // A single action instance serves both the background image and the more-info
                // button, so the two taps behave identically.
                val moreInfoAction = ReferralClickAction(this@ReferralBonusSection, 0)

                imageBackground.setDebouncedClick { moreInfoAction.invoke() }
                buttonMoreInfo.setDebouncedClick { moreInfoAction.invoke() }

                root.setVisible()
            }

            fragment.binding.dividerReferral.setVisible()
        }

        HiddenSection.INSTANCE -> {
            fragment.binding.apply {
                referralCopy.root.setGone()
                dividerReferral.setGone()
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * The code card's copy button: the invitation link with the driver's code goes to the
     * clipboard (the merged click handler's case 13 does the same).
     */
    private fun copyReferralCode(state: UserVisible) {
        // The event is tracked before the null checks, so it is recorded even when the copy is
        // skipped because the fragment has no activity or no clipboard service.
        fragment.analytics.track(TapToCopyCodeEvent.TAP_TO_COPY_CODE)
        val activity = fragment.activity ?: return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The clip text is the invitation address with the user's referral code appended as its
        // last path segment.
        clipboard.setPrimaryClip(
            ClipData.newPlainText("Invitation code", "https://dashboard.fleetapp.example/invite/${state.user.referralCode}")
        )
        // The toast is shown only after the clip has been set.
        activity.showToast(activity.getString(R.string.title_copied_to_clipboard))
    }

    /**
     * A tap on the tracker once every bonus is earned marks it completed (case 14 of the merged
     * handler); taps in other stages do nothing.
     */
    private fun markTrackerCompleted(rewardStages: RewardStagesUIModel) {
        // The same guard runs on every tap, so a tracker bound in an earlier stage never triggers
        // the update.
        if (rewardStages.stage != ReferralBonusTier.ALL_COMPLETED) return
        val viewModel = fragment.viewModel
        // launch starts the IO coroutine in viewModelScope right away, and the running job is then
        // passed to launchJob under the key "setReferralTrackerCompleted".
        viewModel.launchJob(
            "setReferralTrackerCompleted",
            viewModel.viewModelScope.launch(Dispatchers.IO) { DashboardActionLambda(1, viewModel).invoke(this) },
        )
    }
}
