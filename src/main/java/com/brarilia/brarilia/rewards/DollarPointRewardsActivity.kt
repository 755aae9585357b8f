/*
 * Shows the user's reward points balance and multiplier banners, filled from the rewards view
 * model's state. onCreate builds the views, registers a lifecycle-bound collector of that state
 * and sets the starting points to 0. onResume starts a reload of reward progress on the IO
 * dispatcher each time the screen comes back. A confetti flag tracks whether the animation is on,
 * so repeated requests don't restart it.
 */
package com.brarilia.brarilia.rewards

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.dashboard.viewmodel.state.MsaUserState
import com.brarilia.brarilia.dashboard.viewmodel.state.NonMsaUserState
import com.brarilia.brarilia.databinding.ActivityDollarPointRewardsBinding
import com.brarilia.brarilia.extensions.collectLifecycle
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.formatWithCommas
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.rewards.adapter.MultiplierBannerAdapter
import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class DollarPointRewardsActivity : BaseActivity() {

    private lateinit var binding: ActivityDollarPointRewardsBinding
    private val viewModel: RewardsViewModel by viewModel()
    private var animateEnabled = true
    private var confettiActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDollarPointRewardsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        setDefaultStatusBar()
        enableHomeButton()
        addBackPressedAction {
            triggerBackPress()
        }

        //state collector
        viewModel.rewardPointsState.collectLifecycle(this) { state ->
            val model = (state as? MsaUserState)?.dollarPointUiModel ?: (state as? NonMsaUserState)?.dollarPointUiModel
            if (model != null) {
                bindRewardProgram(model)
            }
        }

        // multiplier banner setup
        with(binding.sectionMsaRewardsPoints.listMultipliers) {
            // bindRewardProgram casts this list's adapter to MultiplierBannerAdapter, so this
            // adapter has to be the one in place.
            adapter = MultiplierBannerAdapter(MultiplierBannerAdapter.diffCallback)
            layoutManager = LinearLayoutManager(context)
        }

        // explicitly set points to 0 to start
        setPointsValue("0")
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning from the redeem screen reloads the data.
        // The launched job is handed to launchJob under a fixed name.
        viewModel.launchJob(
            "loadRewardProgressDataContent",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadRewardProgressData()
            }
        )
    }

    private fun bindRewardProgram(it: DollarPointRewardProgramUiModel) {
        binding.sectionLoading.root.setGone()
        with(binding) {
            textPoints.text = it.entity.pointsBalance.formatWithCommas()
            (sectionMsaRewardsPoints.listMultipliers.adapter as MultiplierBannerAdapter).submitList(it.entity.multipliers)

            buttonRedeem.setThrottledClick {
                val intent = Intent(this@DollarPointRewardsActivity, RedeemRewardsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun setPointsValue(pointsText: String) {
        with(binding.sectionMsaRewardsPoints) {
            // Sets the text run named pointsValue in the points view. onCreate uses this to start
            // the display at 0.
            pointsView.setTextRunValue("pointsValue", pointsText)
        }
    }

    private fun setConfettiAnimating(isAnimating: Boolean) {
        with(binding.sectionMsaRewardsPoints) {
            // One flag drives both views' inputs, so the points confetti and the small bonus
            // animation start and stop together.
            pointsView.setBooleanState("LoopConfetti2", "bonus", isAnimating)
            bonusView.setBooleanState("bonus_small", "animate", isAnimating)
        }
    }

    private fun updateConfetti(shouldAnimate: Boolean) {
        // confettiActive only changes state when the request differs from it. For example, calling
        // with true twice turns the animation on once, and calling with false while it is off does
        // nothing.
        if (shouldAnimate && !confettiActive) {
            confettiActive = true
            setConfettiAnimating(true)
        } else if (!shouldAnimate && confettiActive) {
            setConfettiAnimating(false)
            confettiActive = false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation takes the same back-press path as the back action registered in onCreate.
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    companion object
}
