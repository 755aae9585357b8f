/*
 * Lists the owners already added and lets the user add another or finish. On every resume it logs
 * the overview view and reloads the list on the IO dispatcher inside the view model's scope. It
 * also rechecks whether another owner may be added. Results arrive through ownerLiveData, which
 * onViewCreated observes and hands to a dispatcher bound to the binding. Both buttons navigate
 * through OwnersNavigationAction, and the view model is shared at activity level with the
 * extra-owner screens.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewBeneOwnerOverview
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaAddAnotherOwnerBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.adapter.MsaOwnerAdapter
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerLambda
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.LoadOwnersAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaManageOwnersFragment : BaseFragment3() {

    val analyticsTracker: AnalyticsManager by inject()
    val viewModel: BeneficialOwnerViewModel by activityViewModel()

    var binding: FragmentMsaAddAnotherOwnerBinding by i.i0(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMsaAddAnotherOwnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(ViewBeneOwnerOverview(viewModel.application))
        viewModel.setState(LoadOwnersAction)
        // Reload the owners list in the background, tracked under its job key
        viewModel.apply {
            // Launched in viewModelScope rather than the fragment's scope, so leaving this screen
            // does not cancel the load; each resume registers a new job under the same key.
            addJob("requestOwnersList", viewModelScope.launch(Dispatchers.IO, block = BeneficialOwnerLambda(this, null, 0)))
        }
        // This is rechecked on each resume rather than once, so coming back from the add-owner
        // screen evaluates acceptsMoreOwners again.
        binding.buttonAddOwner.setVisibilityFlag(viewModel.application.acceptsMoreOwners())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Case 0 starts a new owner and opens the info screen; case 1 moves on to shipping.
            buttonAddOwner.setDebouncedClick(OwnersNavigationAction(this@MsaManageOwnersFragment, 0))
            buttonDone.setDebouncedClick(OwnersNavigationAction(this@MsaManageOwnersFragment, 1))
            recyclerOwners.apply {
                adapter = MsaOwnerAdapter(MsaOwnerAdapter.itemDecoration).apply {
                    // Adapter callbacks go to CallbackDispatcher case 6 with this fragment.
                    accountManager = CallbackDispatcher(this@MsaManageOwnersFragment, 6)
                }
                layoutManager = LinearLayoutManager(context)
            }
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and a recreated view gets exactly one; each emitted value goes to a new
            // CallbackDispatcher case 7 bound to the current binding.
            viewModel.ownerLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(binding, 7)(it) }
            // If the primary authorized person has no name or given name, the title keeps the text
            // from the layout.
            viewModel.application.primaryAuthorizedPerson.name?.givenName?.let {
                binding.textTitle.text = getString(R.string.title_add_another_owner, it)
            }
        }
    }
}
