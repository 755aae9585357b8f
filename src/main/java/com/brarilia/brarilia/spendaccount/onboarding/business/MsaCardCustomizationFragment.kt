/*
 * Runs one onboarding screen where two text inputs set the lines printed on a card, with a live
 * preview beside them. The layout is inflated and bound in onCreateView. onViewCreated wires the
 * preview watchers, the next button and the keyboard done action. onResume refills both inputs
 * from the activity-shared view model, logs a view event and moves the view model's state to the
 * customization step. Because the inputs are refilled in onResume, the stored card lines are
 * written back into them every time the screen returns to the foreground.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.model.f
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.FormTextWatcher
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewCardPersonalization
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaCardCustomizationBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.CardCustomizationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaCardCustomizationFragment : BaseFragment3() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume, so both of those can
     * read it.
     */
    var binding: FragmentMsaCardCustomizationBinding by i.i0(this)

    val analyticsLogger by inject<AnalyticsManager>()
    /**
     * Scoped to the host activity, so every onboarding fragment of that activity reads and writes
     * the same application data.
     */
    val viewModel by activityViewModel<BeneficialOwnerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // manager.
        val root = inflater.inflate(
            R.layout.fragment_msa_card_customization,
            container,
            false
        )

        binding = FragmentMsaCardCustomizationBinding.bind(root)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        with(binding) {
            f.L(inputFullName, viewModel.application.card.cardLine1)

            // Without a second card line, the legal business name is suggested
            val cardLine2 = if (viewModel.application.card.cardLine2.isNullOrEmpty()) {
                viewModel.application.businessProfile.name?.legalBusinessName
            } else {
                viewModel.application.card.cardLine2
            }

            f.L(inputLegalBusinessName, cardLine2)
        }

        analyticsLogger.track(ViewCardPersonalization.INSTANCE)
        // Called on every resume, so coming back to this screen sets the state to the
        // customization step again.
        viewModel.setState(CardCustomizationAction)

        // Skipped when the fragment has no context, which leaves the status bar colour unchanged.
        context?.apply {
            this@MsaCardCustomizationFragment.changeStatusBarColorWithLightTheme(getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A debounced click calls invoke on a dispatcher that holds this fragment and the
            // binding.
            buttonNext.setDebouncedClick(ActionDispatcher(0, this@MsaCardCustomizationFragment, this)::invoke)

            // Mirror the typed lines onto the card preview
            inputFullName.editText?.addTextChangedListener(FormTextWatcher(textOwnerName, 4))
            inputLegalBusinessName.editText?.addTextChangedListener(
                FormTextWatcher(textBusinessName, 4)
            )

            // Only the second input gets a done action; the first one has none.
            binding.inputLegalBusinessName.editText?.apply {
                setOnDoneAction(ActionInvoker(this@MsaCardCustomizationFragment, 0)::invoke)
            }
        }
    }
}
