/*
 * Builds the application summary screen: a list of summary items, a next button, an auto pay
 * enrollment checkbox and compliance text in which named phrases become tappable links. The list
 * adapter receives items from the view model's owners flow while the view is at least started.
 * Those items are loaded on the IO dispatcher in the view model's scope under a tracked job key.
 * Every tap is routed through SummaryClickHandler with a number for each target, and openWebPage
 * opens a URL taken from a string resource in the in-app web screen.
 */
package com.brarilia.brarilia.spendaccount.onboarding

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewSubmitApplication
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaApplicationSummaryBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.makeClickable
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.adapter.MsaSummaryAdapter
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.LoadSummaryAction
import com.brarilia.brarilia.web.CustomWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 *  Fragment for business application summary & submit
 */
class MsaApplicationSummaryFragment : BaseFragment() {
    var binding: FragmentMsaApplicationSummaryBinding by com.facebook.appevents.codeless.i.i0(this)

    val analyticsTracker: AnalyticsManager by inject()

    val viewModel: BeneficialOwnerViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMsaApplicationSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a page opened by openWebPage logs the
        // event again.
        analyticsTracker.trackEvent(ViewSubmitApplication(viewModel.application))
        viewModel.setState(LoadSummaryAction)
        context?.let {
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The next button uses number 4, and the link phrases below use numbers 0 to 3, all
        // through SummaryClickHandler.
        binding.buttonNext.setDebouncedClick(SummaryClickHandler(this, 4))

        binding.rvSummary.apply {
            adapter = MsaSummaryAdapter(MsaSummaryAdapter.itemDecoration).apply {
                // CallbackDispatcher gets this fragment and number 3 here; the submission screen
                // uses the same class with number 2.
                accountManager = CallbackDispatcher(this@MsaApplicationSummaryFragment, 3)
            }

            layoutManager = LinearLayoutManager(context)
        }

        // Show the summary items while the view is active
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it on return, so no list is submitted to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The cast holds because the adapter set above is never replaced in this class.
                viewModel.ownersFlow.collect {
                    (binding.rvSummary.adapter as MsaSummaryAdapter).submitList(it)
                }
            }
        }

        // Load the summary list in the background, tracked under its own key
        viewModel.addJob(
            "requestSummaryList",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // A new load is launched on each view creation; unlike the submission screen,
                // there is no flag here to skip repeats.
                viewModel.loadSummaryList()
            }
        )

        // Enroll auto pay text
        val autoPayTitle = getString(R.string.substring_auto_pay)

        // The whole sentence comes from a template with the auto pay phrase inserted, and the same
        // phrase string is then handed to makeClickable.
        val enrollSpan =
            SpannableString(getString(R.string.title_enroll_auto_pay, autoPayTitle)).apply {
                makeClickable(
                    requireContext(),
                    autoPayTitle,
                    SummaryClickHandler(this@MsaApplicationSummaryFragment, 0)
                )
            }

        binding.autoPayCheckBox.apply {
            text = enrollSpan
            // LinkMovementMethod lets taps reach the clickable spans, and the transparent
            // highlight hides the tint shown on a tapped link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        // Compliance text
        val complianceText = getString(R.string.title_msa_application_compliance)
        // Unlike the auto pay text, these phrases are not inserted into the compliance string; it
        // is loaded as it is, and each phrase is passed to makeClickable separately.
        val smartCardTitle = getString(R.string.action_smart_card)
        val termOfUse = getString(R.string.title_term_use)
        val privacyPolicy = getString(R.string.title_privacy)

        val complianceSpan =
            SpannableString(complianceText).apply {
                makeClickable(
                    requireContext(),
                    smartCardTitle,
                    SummaryClickHandler(this@MsaApplicationSummaryFragment, 1)
                )

                makeClickable(
                    requireContext(),
                    privacyPolicy,
                    SummaryClickHandler(this@MsaApplicationSummaryFragment, 2)
                )

                makeClickable(
                    requireContext(),
                    termOfUse,
                    SummaryClickHandler(this@MsaApplicationSummaryFragment, 3)
                )
            }

        binding.textCompliance.apply {
            text = complianceSpan
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * requireContext and getString throw when the fragment is not attached, so this must only be
     * called while it is attached.
     */
    fun openWebPage(@StringRes urlResId: Int) {
        startActivity(
            CustomWebActivity.createIntent(
                context = requireContext(),
                page = getString(urlResId)
            )
        )
    }
}
