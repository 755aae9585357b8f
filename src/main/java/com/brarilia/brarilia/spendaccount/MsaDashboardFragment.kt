/*
 * Runs the spend account dashboard screen. It fills in balance, card payment, rewards and a
 * two-factor banner from view model flows and LiveData, and it routes button taps to navigation or
 * to a manual-pay dialog. Data loads start in onResume as view-model-scoped jobs, while the flows
 * are collected from onViewCreated only while the view is at least STARTED. An app bar offset
 * listener is attached in onResume and removed in onPause. The listener stores the latest offset
 * and recolours the status bar, so scroll position and status bar colour stay in step.
 */
package com.brarilia.brarilia.spendaccount

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.amplitude.android.internal.webview.a
import com.google.android.material.appbar.AppBarLayout
import com.brarilia.brarilia.AppNavGraphDirections
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsEvent
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.card.viewmodel.CardViewModel
import com.brarilia.brarilia.databinding.FragmentSpendAccountDashboardBinding
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.extensions.setStatusBarColor
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.onClick
import com.brarilia.brarilia.extensions.widget.resolveColor
import com.brarilia.brarilia.payment.adapter.PaymentAdapter
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import com.brarilia.brarilia.spendaccount.cardmanager.ManualPayFragment
import com.brarilia.brarilia.spendaccount.viewModel.AccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class MsaDashboardFragment : BaseFragment() {

    private var binding: FragmentSpendAccountDashboardBinding by a.Z(this)

    private val accountViewModel: AccountViewModel by viewModel()
    private val cardViewModel: CardViewModel by viewModel()

    private val rewardViewModel: RewardsViewModel by viewModel()
    private val analyticsTracker: AnalyticsTracker by inject()

    private var verticalOffset = 0

    /**
     * The lambda parameter shadows the field, so the field is written through this;
     * updateStatusBarColor reads the field rather than taking an argument.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        this.verticalOffset = verticalOffset
        updateStatusBarColor()
    }

    private fun showManualPayFragment(account: CarrierAccountEntity) {
        // The dialog is shown through childFragmentManager, and it gets a reference back to this
        // fragment through dashboard. The account travels as a Parcelable under the "account" key.
        ManualPayFragment()
            .apply {
                arguments = Bundle().apply { putParcelable("account", account) }
                dashboard = this@MsaDashboardFragment
            }
            .show(childFragmentManager, "ManualPayFragment")
    }

    // Blends the status bar from the brand colour to the default colour as the app bar collapses
    private fun updateStatusBarColor() = with(binding) {
        // AppBarLayout reports offsets from 0 (expanded) down to minus the scroll range, so abs
        // maps them onto 0..range.
        val verticalOffset = abs(verticalOffset)
        val appBarTotalScrollRange = appBarLayout.totalScrollRange

        // Branches are checked in order. If the scroll range is 0, an offset of 0 matches the
        // first branch, so the division in else never sees a zero range.
        when (verticalOffset) {
            appBarTotalScrollRange -> a.i(
                this@MsaDashboardFragment,
                resolveColor(
                    R.color.colors_background_default_primary,
                    root,
                ),
            )
            0 -> activity?.setStatusBarColor(
                resolveColor(
                    R.color.colors_background_brand_primary,
                    root,
                ),
                false,
            )
            else -> {
                // For example, with a range of 200 and an offset of -50, progress is 0.25, so each
                // channel becomes 0.75 × brand + 0.25 × default, truncated by toInt.
                val progress = abs(verticalOffset.toFloat()) / appBarTotalScrollRange.toFloat()

                val fromColor = resolveColor(R.color.colors_background_brand_primary, root)
                val toColor = resolveColor(R.color.colors_background_default_primary, root)

                val resultColor = android.graphics.Color.argb(
                    ((1 - progress) * android.graphics.Color.alpha(fromColor) + progress * android.graphics.Color.alpha(
                        toColor,
                    )).toInt(),
                    ((1 - progress) * android.graphics.Color.red(fromColor) + progress * android.graphics.Color.red(
                        toColor,
                    )).toInt(),
                    ((1 - progress) * android.graphics.Color.green(fromColor) + progress * android.graphics.Color.green(
                        toColor,
                    )).toInt(),
                    ((1 - progress) * android.graphics.Color.blue(fromColor) + progress * android.graphics.Color.blue(
                        toColor,
                    )).toInt(),
                )
                activity?.setStatusBarColor(resultColor, false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSpendAccountDashboardBinding.inflate(inflater, container, false).also {
        // The binding must be assigned before the root is returned, because onViewCreated and the
        // lifecycle callbacks read it.
        binding = it
    }.root

    override fun onPause() {
        super.onPause()
        // This is paired with the add in onResume, so a pause/resume cycle never registers the
        // listener twice.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(AnalyticsEvent.MSA_DASHBOARD_VIEWED)
        // Each load is launched in the view model's own scope on Dispatchers.IO and registered
        // under a name, so the work is not tied to this fragment's view.
        accountViewModel.registerJob(
            "loadAccountData",
            accountViewModel.viewModelScope.launch(Dispatchers.IO) {
                accountViewModel.fetchAccountData()
            },
        )

        accountViewModel.refresh()

        rewardViewModel.registerJob(
            "loadRewardsContent",
            rewardViewModel.viewModelScope.launch(Dispatchers.IO) {
                rewardViewModel.fetchRewardsContent(false)
            },
        )
        // The listener is added before the first colour update. verticalOffset still holds the
        // last value the listener stored, which is 0 before any scroll.
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        updateStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonManageAccount.onClick {
                findNavController().navigate(AppNavGraphDirections.toSettingsFragment(showMySpendAccount = true))
            }
            sectionCardInfo.root.onClick {
                findNavController().navigate(AppNavGraphDirections.toCardSettingsFragment())
            }
        }

        // The adapter and layout manager are set before any collectors start, so the list is
        // configured before the view is shown.
        binding.listActivities.adapter = PaymentAdapter()
        binding.listActivities.layoutManager = LinearLayoutManager(binding.listActivities.context)

        binding.buttonAddFunds.onClick {
            // The account is read at tap time. While it is still null, the tap does nothing.
            val carrierAccountEntity = accountViewModel.accountFlow.value
            if (carrierAccountEntity != null) {
                showManualPayFragment(carrierAccountEntity)
            }
        }

        binding.buttonTransferFunds.onClick {
            findNavController().navigate(AppNavGraphDirections.toTransferFragment())
        }

        // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid scaling
        // it a second time.
        binding.sectionRewards.rewardsTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.heading_default_size_s),
        )

        val accountFlow = accountViewModel.accountFlow
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // repeatOnLifecycle cancels the collection when the view drops below STARTED and
                // runs the block again on the next start, so each restart collects the flow
                // afresh.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    accountFlow.collect { account ->
                        binding.loadingBalance.isVisible = account == null
                        // A null account clears the balance text while the loading indicator is
                        // shown.
                        binding.textBalance.text = account?.availableBalance?.toString()
                        if (account != null) {
                            // The click handler is replaced on every non-null emission, so manual
                            // pay always uses the latest account. Until the first one arrives,
                            // this code sets no handler.
                            binding.sectionCardInfo.buttonManualPay.onClick {
                                showManualPayFragment(account)
                            }
                        }
                    }
                }
            }
        }

        // LiveData observed with viewLifecycleOwner stops delivering once the view is destroyed. A
        // null card clears the last-four text.
        cardViewModel.cardLiveData.observe(viewLifecycleOwner) { card ->
            binding.sectionCardInfo.textLast4.text = card?.lastFour
        }

        val cardFlow = accountViewModel.cardFlow
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    cardFlow.collect { payment ->
                        binding.sectionCardInfo.textPaymentAmount.text = payment?.amount
                        binding.sectionCardInfo.textPaymentDueState.text = payment?.dueState
                    }
                }
            }
        }

        val rewardsFlow = accountViewModel.rewardsFlow
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    rewardsFlow.collect { rewards ->
                        binding.sectionRewards.root.isVisible = !rewards.isNullOrEmpty()
                    }
                }
            }
        }

        // Collected with the view's lifecycle
        val contentFlow = rewardViewModel.contentFlow
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The title from this flow lands in the same section whose visibility the rewards
                // flow controls.
                contentFlow.collect { content ->
                    binding.sectionRewards.rewardsTitle.text = content?.title
                }
            }
        }

        val container = binding.twoFaBanner
        container.title.setText(R.string.title_confirm_account_flex)
        // The banner can't be dismissed from here
        container.closeButton.hide()
        container.twoFaBannerConfirmMyAccount.onClick {
            findNavController().navigate(AppNavGraphDirections.toFlexTwoFactorFragment())
        }
        val flexTwoFaBinding = binding
        // shouldShowFlexTwoFa() is called once per view creation. The flow it returns is what gets
        // collected on each start.
        val shouldShowFlexTwoFa = accountViewModel.flexTwoFaState.shouldShowFlexTwoFa()
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    shouldShowFlexTwoFa.collect {
                        // This writes through the binding captured at onViewCreated time, so
                        // banner visibility follows every emitted value.
                        flexTwoFaBinding.twoFaBanner.root.isVisible = it
                    }
                }
            }
        }
    }
}
