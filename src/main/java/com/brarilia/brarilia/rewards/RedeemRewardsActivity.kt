/*
 * Shows the points balance and a two-column grid of redemption options, both driven by
 * RewardsViewModel. onCreate starts two lifecycleScope collectors. Each passes every emitted value
 * to a RedeemRewardsStateObserver with its own index: 0 for points and 1 for options. onResume
 * reloads the content each time the screen comes back. Tapping an option opens
 * RedeemConfirmationDialog with this activity as its listener, so confirmation results come back
 * through RewardsListener. The back press and the toolbar's up arrow both go through
 * triggerBackPress.
 */
package com.brarilia.brarilia.rewards

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityRedeemRewardsBinding
import com.brarilia.brarilia.extensions.configureActionBar
import com.brarilia.brarilia.extensions.configureWindow
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.rewards.adapter.RedemptionOptionItem
import com.brarilia.brarilia.rewards.adapter.RedemptionOptionsAdapter
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RedeemRewardsActivity : BaseActivity(), RedeemRewardsHost, RewardsListener {

    lateinit var binding: ActivityRedeemRewardsBinding

    /** This screen's own RewardsViewModel, from Koin, as the dollar-point screen's. */
    val viewModel: RewardsViewModel by viewModel()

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
                    RedeemRewardsStateObserver(this@RedeemRewardsActivity, 0)(points)
                }
            }

            lifecycleScope.launch {
                redemptionOptionsState.collect { options ->
                    RedeemRewardsStateObserver(this@RedeemRewardsActivity, 1)(options)
                    // This runs after every options emission, so the loading section stays until
                    // the first option list arrives.
                    hideLoading()
                }
            }

            // Set up the redemption adapter
            with(binding.listOptions) {
                // Inside apply, viewModel is the adapter's own property, set to the click lambda
                // below, not the activity's RewardsViewModel.
                adapter =
                    RedemptionOptionsAdapter(RedemptionOptionsAdapter.REDEMPTION_SPACING).apply {
                        // A tap on a redeemable option asks to confirm it; only the option is
                        // passed to the dialog, under "redeemOption".
                        viewModel = { item ->
                            if (item is RedemptionOptionItem) {
                                // Taps on items that are not RedemptionOptionItem do nothing.
                                val dialog = RedeemConfirmationDialog()
                                dialog.arguments = Bundle().apply { putParcelable("redeemOption", item.option) }
                                dialog.listener = this@RedeemRewardsActivity
                                // The tag names the dialog within supportFragmentManager.
                                dialog.show(supportFragmentManager, "RedeemPointsConfirmationDialog")
                            }
                        }
                    }
                layoutManager = GridLayoutManager(applicationContext, 2)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        // triggerBackPress runs first. The value returned is still whatever the superclass
        // decides.
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // The coroutine is started eagerly by viewModelScope.launch on Dispatchers.IO. The
            // already running job is then handed to launchJob under the name "loadRewardsContent".
            // It reloads on every resume with restoreInputs true and isRedemptionOptionUpdate
            // false.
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

    /**
     * Asks the framework to dispatch window insets to the root view again, so views that handle
     * insets can update.
     */
    fun applyRootInsets() = ViewCompat.requestApplyInsets(binding.root)

    companion object
}
