package com.brarilia.brarilia.rewards

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityRedeemRewardsBinding
import com.brarilia.brarilia.extensions.configureActionBar
import com.brarilia.brarilia.extensions.configureWindow
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.rewards.adapter.RedemptionOptionsAdapter
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedeemRewardsActivity : BaseActivity(), RedeemRewardsHost, RewardsListener {

    lateinit var binding: ActivityRedeemRewardsBinding

    /**
     * Unsynchronized lazy is enough because the view model is only read from main-thread lifecycle
     * callbacks.
     */
    private val viewModel: RewardsViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[RewardsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemRewardsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        configureActionBar()
        configureWindow()

        addBackPressedAction { triggerBackPress() }

        with(viewModel) {
            lifecycleScope.launch {
                rewardPointsState.collect { points ->
                    binding.textPoints.text = points.toString()
                }
            }

            lifecycleScope.launch {
                // Every emission hides the loading section, even an empty list. An emission that
                // arrives before the adapter below is set is dropped by the safe cast but still
                // hides loading.
                redemptionOptionsState.collect { options ->
                    (binding.listOptions.adapter as? RedemptionOptionsAdapter)?.submitList(options)
                    hideLoading()
                }
            }

            // Set up the redemption adapter
            with(binding.listOptions) {
                adapter =
                    RedemptionOptionsAdapter(RedemptionOptionsAdapter.REDEMPTION_SPACING).apply {
                        // The non-null assertion throws if the adapter ever reports a null tier
                        // list.
                        callback = { redemptionTiers: List<RedemptionTier?>?,
                                     position: Int,
                                     isActive: Boolean ->
                            viewModel.setRedemptionTier(redemptionTiers!!, position, isActive) }
                    }
                // Options are laid out two per row.
                layoutManager = GridLayoutManager(applicationContext, 2)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // This runs on every resume, not just the first, so the content reloads each time the
            // screen comes back to the foreground.
            launchJob(
                "loadRewardsContent",
                viewModelScope.launch(Dispatchers.IO) {
                    loadRewardsContent(
                        restoreInputs = true,
                        isRedemptionOptionUpdate = false
                    )
                }
            )
        }
    }

    fun hideLoading() = binding.sectionLoading.root.setGone()

    companion object
}
