/*
 * Applies each value that RewardsActivity observes to its screen, with mode, fixed at
 * construction, choosing which kind of value this instance handles. Mode 0 refreshes rewards once
 * registration completes, mode 1 fills the invite section's bonus texts, mode 2 fills header
 * totals and starts page loading, mode 3 shares an invite, and any other mode switches the layout
 * between the rewards list and the invite panel. Buttons are bound to RewardsActivityAction
 * instances whose numeric codes differ by state. View-model work runs on Dispatchers.IO in
 * viewModelScope, while the list itself is driven by applying states to activity.adapter.
 */
package com.brarilia.brarilia.rewards

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.ShareChannel
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.referral.model.ReferralPair
import com.brarilia.brarilia.rewards.adapter.LoadingData
import com.brarilia.brarilia.rewards.adapter.RefreshingData
import com.brarilia.brarilia.rewards.adapter.RewardsAppendedState
import com.brarilia.brarilia.rewards.adapter.RewardsLoadedState
import com.brarilia.brarilia.rewards.model.ReferralInfo
import com.brarilia.brarilia.rewards.viewmodel.state.EmptyRewardsState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardInfoState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardListState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsEmptyState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsEvent
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsIdle
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsState
import com.brarilia.brarilia.rewards.viewmodel.state.ToggleState
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Observer callbacks of RewardsActivity; mode selects which value is handled.
class RewardsStateObserver(
    val activity: RewardsActivity,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * Value is cast unchecked to the type this mode expects (0 SettingsEvent, 1 ReferralPair, 2
     * RewardsEvent, 3 ReferralInfo, any other mode RewardsState); a mismatched value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as SettingsEvent
                // Other SettingsEvent types are ignored; only a completed registration triggers
                // refreshRewards(2), launched off the main thread.
                if (event is RegistrationCompleteEvent) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.refreshRewards(2)
                    }
                }
            }
            1 -> {
                val referral = value as ReferralPair
                with(activity.binding.sectionInvite) {
                    // referral.first is used as the bonus amount and twice in the message, while
                    // referral.second fills both the message's last argument and the per-gallon
                    // text; the string resources decide how each is rendered.
                    textRewardFriendBonus.text = activity.getString(R.string.title_money, referral.first)
                    textMessage.text = activity.getString(
                        R.string.title_referral_screen_message,
                        referral.first,
                        referral.first,
                        referral.second
                    )
                    textRewardPerBuy.text = activity.getString(R.string.cents_per_gallon, referral.second)
                }
            }
            2 -> {
                val state = value as RewardsEvent
                val binding = activity.binding

                // Only RewardInfoState and RewardsEmptyState are handled; any other RewardsEvent
                // leaves the screen as it was.
                when (state) {
                    is RewardInfoState -> {
                        val info = state.rewardsInfo
                        binding.textCredits.text = info.credits
                        binding.textNetwork.text = info.network
                        binding.textTotalRewards.text = info.rewardsAmount

                        // In this state the get-rewards button is bound to action code 3, whereas
                        // RewardsEmptyState binds the sign-up button to code 2.
                        activity.binding.buttonGetRewards.setDebouncedClick(
                            RewardsActivityAction(activity, 3)
                        )

                        binding.sectionInvite.textInviteCode.text = info.inviteCode

                        // With rewards info present the get-rewards button shows and the invite
                        // section hides; RewardsEmptyState hides the button again.
                        binding.buttonGetRewards.visibility = View.VISIBLE
                        binding.sectionInvite.root.visibility = View.GONE

                        val viewModel = activity.viewModel
                        val lastResults = viewModel.lastResults
                        // Pagination continues from the last fetched result: with nextPage 3 it
                        // calls fetchRewardsPage(false, 3); a null nextPage means nothing more is
                        // fetched. With no earlier result, loading starts at page 1.
                        if (lastResults != null) {
                            lastResults.nextPage?.let { nextPage ->
                                val page = nextPage.toInt()
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.fetchRewardsPage(false, page)
                                }
                            }
                        } else {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.fetchRewardsPage(false, 1)
                            }
                        }
                    }
                    is RewardsEmptyState -> {
                        // Clearing the text keeps an earlier invite code from staying visible
                        // after the switch to the empty state.
                        binding.sectionInvite.textInviteCode.text = null

                        // Locale.US fixes the currency form regardless of the device locale, so
                        // 0.0 is shown as $0.00.
                        val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                        format.isParseBigDecimal = true
                        binding.textCredits.text = format.format(0.0)
                        binding.buttonGetRewards.visibility = View.GONE

                        binding.sectionInvite.buttonSignUp.setDebouncedClick(
                            RewardsActivityAction(activity, 2)
                        )

                        // When opened from an external link, go straight to sign-up
                        val fromExternalLink = activity.intent?.extras?.getBoolean("from-external-link")
                        // fromExternalLink is null when the intent or its extras are missing, and
                        // the == true check treats that the same as false.
                        if (fromExternalLink == true) {
                            activity.startActivity(Intent(activity, SignUpActivity::class.java))
                        }
                    }
                }
            }
            3 -> {
                val referralInfo = value as ReferralInfo
                // The share is tracked before either branch runs, so it is recorded even if the
                // user then cancels the share.
                activity.analytics.track(GenericEvent(ShareChannel.INVITE_CODE))

                val shortLink = referralInfo.inviteImage
                // A non-blank inviteImage selects the link-share path, launched in lifecycleScope
                // so it is cancelled with the activity; otherwise a plain-text message is built
                // and shared.
                if (!shortLink.isNullOrBlank()) {
                    activity.lifecycleScope.launch {
                        activity.shareReferralLink(referralInfo)
                    }
                } else {
                    val inviteCode = referralInfo.inviteCode
                    // earns is passed in its toString() form, and the invite code fills both the
                    // message text and the end of the URL.
                    val message = activity.getString(
                        R.string.message_invite_code,
                        referralInfo.earns.toString(),
                        inviteCode,
                        "https://dashboard.example/invite/$inviteCode"
                    )
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subject_share_invite_code))
                        putExtra(Intent.EXTRA_TEXT, message)
                        type = "text/plain"
                    }
                    // createChooser makes the system show an app picker on every share rather than
                    // reusing a default app.
                    activity.startActivity(
                        Intent.createChooser(intent, activity.getString(R.string.title_share_invite_code))
                    )
                }
            }
            else -> {
                val state = value as RewardsState
                val binding = activity.binding

                // Each branch sets the visibility of both the invite panel and the list parts,
                // because the previous state may have left either one shown.
                when (state) {
                    is ToggleState -> {
                        with(binding) {
                            // ToggleState hides the invite panel and background and shows the list
                            // area at wrap-content height.
                            sectionInvite.root.visibility = View.GONE
                            contentBackground.visibility = View.GONE

                            sectionMainContent.run {
                                isFillViewport = false
                                // Reassigning layoutParams, rather than only changing the field,
                                // makes the view request a new layout; the height changes only
                                // when the parent is a ConstraintLayout.
                                layoutParams = layoutParams.apply {
                                    if (this is ConstraintLayout.LayoutParams) {
                                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    }
                                }
                            }

                            listRewards.visibility = View.VISIBLE
                            textCredits.visibility = View.VISIBLE

                            val currentState = activity.adapter.currentState

                            // enabled always applies RefreshingData; when disabled, LoadingData is
                            // applied only if the adapter already has a state other than
                            // LoadingData, so an adapter with a null state is left alone and
                            // LoadingData is never applied twice.
                            if (state.enabled) {
                                activity.adapter.applyState(RefreshingData.instance)
                            } else {
                                if (currentState != null && currentState != LoadingData.instance) {
                                    activity.adapter.applyState(LoadingData.instance)
                                }
                            }
                        }
                    }
                    is EmptyRewardsState -> {
                        // EmptyRewardsState resets the activity first, then hides the list parts
                        // and shows the invite panel over the full-height background.
                        activity.resetState()
                        with(binding) {
                            textAllReferralLabel.visibility = View.GONE
                            groupRewardsSection.visibility = View.GONE
                            listRewards.visibility = View.GONE

                            with(sectionInvite) {
                                textTitle.visibility = View.GONE
                                textMessage.visibility = View.VISIBLE
                                root.visibility = View.VISIBLE

                                buttonBoxShare.setDebouncedClick(
                                    RewardsActivityAction(activity, 5)
                                )
                                // In this panel the sign-up button is relabelled to invite friends
                                // and bound to a different action code.
                                buttonSignUp.setText(R.string.action_invite_friends)
                                buttonSignUp.setDebouncedClick(
                                    RewardsActivityAction(activity, 6)
                                )
                            }

                            sectionMainContent.run {
                                // fillViewport with height 0 (match-constraints in
                                // ConstraintLayout) stretches the scroll area to its constraints
                                // instead of wrapping its content, the reverse of the list states.
                                isFillViewport = true
                                layoutParams = layoutParams.apply {
                                    if (this is ConstraintLayout.LayoutParams) {
                                        height = 0
                                    }
                                }
                            }

                            contentBackground.visibility = View.VISIBLE
                        }
                    }
                    is RewardListState -> {
                        // resetState runs before the adapter update, as in the other two
                        // non-toggle branches.
                        activity.resetState()

                        val currentAdapterState = activity.adapter.currentState
                        // A non-null adapter state other than RefreshingData appends the new
                        // rewards; a null state or a refresh replaces the list. For example, after
                        // ToggleState with enabled true the adapter holds RefreshingData, so the
                        // next RewardListState loads fresh; after enabled false it holds
                        // LoadingData, so the page is appended.
                        if (currentAdapterState != null && currentAdapterState != RefreshingData.instance) {
                            activity.adapter.applyState(RewardsAppendedState(state.rewards))
                        } else {
                            activity.adapter.applyState(RewardsLoadedState(state.rewards))
                        }

                        with(binding) {
                            // Once a list is shown, the invite panel and background are hidden and
                            // the scroll area goes back to wrap-content height.
                            contentBackground.visibility = View.GONE
                            sectionInvite.root.visibility = View.GONE

                            sectionMainContent.run {
                                isFillViewport = false

                                layoutParams = layoutParams.apply {
                                    if (this is ConstraintLayout.LayoutParams) {
                                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    }
                                }
                            }

                            textAllReferralLabel.visibility = View.VISIBLE
                            groupRewardsSection.visibility = View.VISIBLE

                            // Clears the load-more listener's isLoading flag once a page has been
                            // applied; a null listener is skipped.
                            activity.loadMoreListener?.isLoading = false
                        }
                    }
                    is RewardsIdle -> {
                        // RewardsIdle builds the same invite panel as EmptyRewardsState, with the
                        // same visibility and layout changes.
                        activity.resetState()
                        with(binding) {
                            textAllReferralLabel.visibility = View.GONE
                            groupRewardsSection.visibility = View.GONE
                            listRewards.visibility = View.GONE

                            with(sectionInvite) {
                                textTitle.visibility = View.GONE
                                textMessage.visibility = View.VISIBLE
                                root.visibility = View.VISIBLE

                                // Action codes 0 and 1 here, against 5 and 6 for
                                // EmptyRewardsState, are the only difference between the two
                                // panels.
                                buttonBoxShare.setDebouncedClick(
                                    RewardsActivityAction(activity, 0)
                                )
                                buttonSignUp.setText(R.string.action_invite_friends)
                                buttonSignUp.setDebouncedClick(
                                    RewardsActivityAction(activity, 1)
                                )
                            }

                            sectionMainContent.run {
                                isFillViewport = true
                                layoutParams = layoutParams.apply {
                                    if (this is ConstraintLayout.LayoutParams) {
                                        height = 0
                                    }
                                }
                            }

                            contentBackground.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
