/*
 * Shows the screen displayed while a spend account application is sent, and starts that send once
 * per fragment instance. On view creation it observes the shared view model's owner list data
 * through CallbackDispatcher. It then resets that data to an empty state, launches sendApplication
 * on the IO dispatcher in the view model's scope and registers the job with the view model. Each
 * resume sets the product selection state and a light status bar color.
 */
package com.brarilia.brarilia.spendaccount.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaApplicationSubmissionBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.EmptyViewState
import com.brarilia.brarilia.spendaccount.viewModel.ProductSelectionAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaApplicationSubmissionFragment : BaseFragment() {
    var binding: FragmentMsaApplicationSubmissionBinding by com.facebook.appevents.codeless.i.i0(this)

    val viewModel: BeneficialOwnerViewModel by activityViewModel()

    val analyticsTracker: AnalyticsManager by inject()

    /**
     * Stops a second send when the view is recreated while this fragment instance still lives, for
     * example on return from the back stack.
     */
    private var applicationSubmitted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMsaApplicationSubmissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.setState(ProductSelectionAction)
        context?.let {
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the value is reset below. On first display it
        // therefore sees EmptyViewState rather than a result left from an earlier pass.
        viewModel.ownerListLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(this, 2)(it) }

        // A restored state or an earlier pass skips the reset and the send, but the observer above
        // is still registered each time.
        if (savedInstanceState != null || applicationSubmitted) return
        applicationSubmitted = true

        viewModel.ownerListLiveData.value = EmptyViewState.INSTANCE

        // Submit the application in the background, tracked under its own key
        viewModel.addJob(
            "submitApplication",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.sendApplication()
            }
        )
    }
}
