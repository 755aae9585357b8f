/*
 * Shows the spend account dashboard: balance loading and error views, recent cash activity, card
 * status, manual pay, reward points and a two-factor banner. onResume starts the account, card and
 * rewards loads and attaches the app bar listener, which onPause removes again. onViewCreated
 * wires the click handlers and starts one collector per view-model stream, each bound to the view
 * lifecycle's STARTED state. The collectors only toggle visibility or fill text and lists from
 * state the view models push. As the app bar collapses, its offset is blended into a status bar
 * colour between the brand and default backgrounds.
 */
package com.brarilia.brarilia.spendaccount

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.google.android.material.appbar.AppBarLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ViewMsaDashboard
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardSuccessState
import com.brarilia.brarilia.card.viewmodel.state.CardStateBase
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardStateBase
import com.brarilia.brarilia.dashboard.viewmodel.state.MsaUserState
import com.brarilia.brarilia.dashboard.viewmodel.state.NonMsaUserState
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.databinding.FragmentSpendAccountDashboardBinding
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.extensions.formatWithCommas
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.ViewActionRunner
import com.brarilia.brarilia.extensions.setStatusBarColor
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.payment.adapter.CashActivityPagingAdapter
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import com.brarilia.brarilia.spendaccount.cardmanager.ManualPayFragment
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDetailsState
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class SpendAccountDashboardFragment : BaseFragment() {

    private val analyticsTracker by inject<AnalyticsManager>()
    /**
     * Assigned in onCreateView and read by every other method, so none of them may run before the
     * view is created.
     */
    private var binding: FragmentSpendAccountDashboardBinding by com.facebook.appevents.codeless.i.i0(this)
    /**
     * Last offset reported by the app bar: 0 when fully expanded, down to minus totalScrollRange
     * when fully collapsed; it keeps its value across pause and resume.
     */
    var verticalOffset = 0

    val spendAccountViewModel by viewModel<SpendAccountDetailsViewModel>()
    private val cardViewModel by viewModel<ActivateCardViewModel>()
    private val rewardsViewModel by viewModel<RewardsViewModel>()

    /**
     * Fires on every app bar scroll, storing the offset before recolouring, because
     * updateStatusBarColor reads verticalOffset rather than a parameter.
     */
    private val offsetListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, offSet: Int) {
            verticalOffset = offSet
            updateStatusBarColor()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentSpendAccountDashboardBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume, so status bar recolouring only happens while the
        // fragment is resumed.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(ViewMsaDashboard.INSTANCE)
        with(spendAccountViewModel) {
            // The load runs in viewModelScope on the IO dispatcher, so pausing this fragment does
            // not cancel it; a new job is launched on every resume.
            addJob("loadAccountData", viewModelScope.launch(Dispatchers.IO) { fetchAccountData() })
        }
        spendAccountViewModel.loadAccountCardData()
        with(rewardsViewModel) {
            addJob("loadRewardsContent", viewModelScope.launch(Dispatchers.IO) { loadRewardProgressData() })
        }
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        // Applies the stored offset right away, so the status bar is correct before the first
        // scroll event after resuming.
        updateStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonManageAccount.setThrottledClick(SpendAccountNavigation(this, 4))
        binding.sectionCardInfo.root.setThrottledClick(SpendAccountNavigation(this, 5))
        binding.listActivities.apply {
            // The activity collector below casts the adapter back to CashActivityPagingAdapter, so
            // setting an adapter of another type here would make that cast throw.
            adapter = CashActivityPagingAdapter()
            layoutManager = LinearLayoutManager(context)
        }
        binding.buttonTransferFunds.setThrottledClick(SpendAccountNavigation(this, 2))
        binding.buttonAddFunds.setThrottledClick(SpendAccountNavigation(this, 3))
        // The account's full activity (ViewActionRunner 26 opens it for the account's carrier id).
        binding.buttonViewAllTransactions.setThrottledClick { spendAccountViewModel.account?.let { ViewActionRunner(26, this, it.id)() } }
        // getDimension already returns pixels, so the size is given as COMPLEX_UNIT_PX to avoid
        // scaling it by density a second time.
        binding.sectionRewards.textPoints.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.heading_default_size_s)
        )
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // repeatOnLifecycle cancels this collection whenever the view drops below STARTED
                // and launches it again on the next start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    spendAccountViewModel.detailsState.collect { onSpendAccountDetailsStateUpdate(it) }
                }
            }
        }
        // LiveData observed with the view's lifecycle owner, so the observer goes away with the
        // view rather than with the fragment.
        with(cardViewModel) { state.observe(viewLifecycleOwner, ::onActivateCardStateUpdate) }
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    spendAccountViewModel.showEmptyActivities.collect { onActivityListUpdate(it) }
                }
            }
        }
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // The account's latest activities, as its read brings them, fill the list.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission is a complete list wrapped by PagingData.from, replacing
                    // whatever the adapter held before rather than appending to it.
                    spendAccountViewModel.activityFlow.collect {
                        (binding.listActivities.adapter as CashActivityPagingAdapter).submitData(lifecycle, PagingData.from(it))
                    }
                }
            }
        }
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    spendAccountViewModel.manualPayAccount.collect { onManualPayUpdate(it) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rewardsViewModel.rewardPointsState.collect { onRewardsContentStateUpdate(it) }
            }
        }
        with(binding.twoFaBanner) {
            titleText.setText(R.string.title_confirm_account_flex)
            closeButton.setGone()
            // The close button is hidden, so the banner's visibility is set only by the collector
            // below.
            confirmMyAccountText.setThrottledClick(SpendAccountNavigation(this@SpendAccountDashboardFragment, 1))
        }
        with(binding) {
            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // true shows the banner and false hides it, re-evaluated on each emission
                        // while the view is started.
                        spendAccountViewModel.authRequirementsUseCase.shouldShowFlexTwoFa().collect { show ->
                            twoFaBanner.root.visibility = if (show) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun onSpendAccountDetailsStateUpdate(state: SpendAccountDetailsState) {
        // Only an Update state that asks for loading shows the spinner; every other state,
        // including other Update values, hides it.
        if (state is SpendAccountDetailsState.Update && state.showLoadingView) binding.loadingBalance.show()
        else binding.loadingBalance.hide()

        binding.errorContainer.visibility =
            if (state is SpendAccountDetailsState.Update && state.showErrorView) View.VISIBLE else View.GONE

        // A null flag leaves the list's visibility as it was, so states that omit it do not hide
        // the list.
        state.showCashActivityList?.let {
            binding.listActivities.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun onActivateCardStateUpdate(state: CardStateBase) {
        // The status section is hidden only after a successful activation; any other card state,
        // errors included, shows it.
        binding.sectionCardStatus.root.visibility = if (state is ActivateCardSuccessState) View.GONE else View.VISIBLE
    }

    private fun onActivityListUpdate(isEmpty: Boolean) {
        binding.emptyStateGroup.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun onManualPayUpdate(account: CarrierAccountEntity?) {
        with(binding.sectionCardInfo) {
            // A null account hides the group but leaves the earlier click handler attached; a
            // non-null one rebinds the button to that newest entity.
            groupManualPay.visibility = if (account != null) View.VISIBLE else View.GONE
            account?.let { entity -> buttonManualPay.setThrottledClick { showManualPay(entity) } }
        }
    }

    private fun onRewardsContentStateUpdate(state: DashboardStateBase) {
        // Only MsaUserState and NonMsaUserState carry a points model; every other dashboard state
        // yields null.
        val rewardsContent = when (state) {
            is MsaUserState -> state.dollarPointUiModel
            is NonMsaUserState -> state.dollarPointUiModel
            else -> null
        }

        // While the points load (or failed to), the points text keeps its previous value.
        if (rewardsContent != null) {
            binding.sectionRewards.textPoints.text = rewardsContent.entity.pointsBalance.formatWithCommas()
        }
    }

    /**
     * The account travels as a Parcelable under "account", and the dialog gets this fragment as
     * its spendAccountHost before it is shown in the child fragment manager.
     */
    fun showManualPay(account: CarrierAccountEntity) {
        ManualPayFragment().apply {
            arguments = Bundle().apply { putParcelable("account", account) }
            spendAccountHost = this@SpendAccountDashboardFragment
        }.show(childFragmentManager, "ManualPayFragment")
    }

    /**
     * Picks one of three cases: fully collapsed uses the default colour through the light-theme
     * helper, fully expanded uses the brand colour, and anything between blends the two. With a
     * totalScrollRange of 0 and an offset of 0 the first case matches, so the fraction below is
     * never computed with a zero divisor.
     */
    fun updateStatusBarColor() {
        if (abs(verticalOffset) == binding.appBarLayout.totalScrollRange) {
            changeStatusBarColorWithLightTheme(binding.root.getColorOf(R.color.colors_background_default_primary))
        } else {
            if (verticalOffset == 0) {
                updateStatusToPrimaryColor()
            } else {
                // Calculate the transition color based on the vertical offset
                val fraction = abs(verticalOffset).toFloat() / binding.appBarLayout.totalScrollRange
                val startColor = binding.root.getColorOf(R.color.colors_background_brand_primary)
                val endColor = binding.root.getColorOf(R.color.colors_background_default_primary)
                // Each channel is mixed linearly and truncated by toInt: with totalScrollRange 200
                // and offset -50 the fraction is 0.25, so a red channel going from 0 to 255
                // becomes 63.
                val transitionColor = Color.argb(
                    (Color.alpha(startColor) * (1 - fraction) + Color.alpha(endColor) * fraction).toInt(),
                    (Color.red(startColor) * (1 - fraction) + Color.red(endColor) * fraction).toInt(),
                    (Color.green(startColor) * (1 - fraction) + Color.green(endColor) * fraction).toInt(),
                    (Color.blue(startColor) * (1 - fraction) + Color.blue(endColor) * fraction).toInt()
                )
                setStatusColor(transitionColor)
            }
        }
    }

    private fun updateStatusToPrimaryColor() {
        // Expanded state sets the brand colour directly; it is skipped when the fragment has no
        // activity.
        activity?.setStatusBarColor(binding.root.getColorOf(R.color.colors_background_brand_primary), false)
    }

    private fun setStatusColor(color: Int) {
        activity?.setStatusBarColor(color, false)
    }
}
