/*
 * Hosts the spend account tab and swaps a child screen into fragment_container_view to match each
 * state that the activity-scoped SpendAccountStateViewModel emits. onViewCreated shows the loading
 * overlay, starts collecting the state flow for as long as the view is at least STARTED, and then
 * starts a state load on the IO dispatcher. onResume starts another load under the same job name.
 * Every state except Loading replaces the child screen and fades the overlay out. The onboarding
 * state first copies the user's profile into the shared application if no given name is set yet.
 */
package com.brarilia.brarilia.spendaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentSpendAccountBinding
import com.brarilia.brarilia.domain.msa.usecase.SpendAccountState
import com.brarilia.brarilia.extensions.autoCleared
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.spendaccount.onboarding.ApplicationStatusFragment
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountApplicationFragment
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SpendAccountFragment : BaseFragment() {
	private var binding by autoCleared<FragmentSpendAccountBinding>()
	
	val viewModel by activityViewModel<SpendAccountStateViewModel>()
	
	private val msaOnboardingViewModel by activityViewModel<BeneficialOwnerViewModel>()
	
	/**
	 * Created once per host and reused on later visits, whereas the denied and under-review
	 * screens get a new instance each time.
	 */
	private val dashboardFragment by lazy {
		SpendAccountDashboardFragment()
	}
	private val onboardingFragment by lazy {
		SpendAccountApplicationFragment()
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSpendAccountBinding.inflate(inflater, container, false)
		
		return binding.root
	}
	
	override fun onResume() {
		super.onResume()
		
		// The load runs in viewModelScope, so it is not tied to this view; it uses the same job
		// name as the load in onViewCreated.
		viewModel.launchJob(
			"loadSpendAccount",
			viewModel.viewModelScope.launch(Dispatchers.IO) {
				viewModel.loadSpendAccountState(true)
			})
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val stateFlow = viewModel.stateFlow
		val lifecycleOwner = viewLifecycleOwner

		lifecycleOwner.lifecycleScope.launch {
			// Collection is cancelled when the view drops below STARTED and restarts when it
			// returns, so binding is only touched while the view exists and is visible.
			lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				stateFlow.collect {
					binding.apply {
						when (it) {
							// Only shows the overlay and leaves the current child screen in place.
							SpendAccountState.Loading -> {
								layoutLoadingProgress.root.setVisible()
							}

							is SpendAccountState.MsaOnboarding -> {
								val user = it.user
								val app = msaOnboardingViewModel.application
								val existingName = app.primaryAuthorizedPerson.name
								// Prefill the primary authorized person from the user profile
								if (existingName?.givenName == null) {
									val ap = app.primaryAuthorizedPerson
									val firstName = user?.firstName
									val lastName = user?.lastName
									val email = user?.email
									val phone = user?.phone
									ap.updateInfo(
										firstName = firstName,
										lastName = lastName,
										phoneNumber = phone,
										email = email
									)
									// Set after updateInfo so the card line takes the name that
									// was just filled in.
									app.card.cardLine1 = ap.getFullName()
								}
								replaceFragment(R.id.fragment_container_view, onboardingFragment)
								hideLoading()
							}

							SpendAccountState.MsaDashboard -> {
								replaceFragment(R.id.fragment_container_view, dashboardFragment)
								hideLoading()
							}

							SpendAccountState.MsaDenied -> {
								val applicationStatusFragment = ApplicationStatusFragment()
								// Passes the status to the status screen as a string under the key
								// "param".
								applicationStatusFragment.arguments = Bundle().apply {
									putString(
										"param",
										"DENIED"
									)
								}
								replaceFragment(R.id.fragment_container_view, applicationStatusFragment)
								hideLoading()
							}

							SpendAccountState.MsaUnderReview -> {
								val applicationStatusFragment = ApplicationStatusFragment()
								applicationStatusFragment.arguments = Bundle().apply {
									putString(
										"param",
										"UNDER_REVIEW"
									)
								}
								replaceFragment(R.id.fragment_container_view, applicationStatusFragment)
								hideLoading()
							}
						}
					}
				}
			}
		}

		// Shown before the load starts, so it stays visible until the first non-loading state
		// hides it.
		binding.layoutLoadingProgress.root.setVisible()
		
		viewModel.launchJob(
			"loadSpendAccount",
			viewModel.viewModelScope.launch(Dispatchers.IO) {
				viewModel.loadSpendAccountState(false)
			})
	}
	
	companion object {
		/**
		 * Declared in the companion as an extension so it can reach the private binding; it must
		 * only run while the view exists.
		 */
		private fun SpendAccountFragment.hideLoading() {
			binding.layoutLoadingProgress.root.fadeOutAndGone()
		}

		// Puts the screen for the state in the tab's container, in place of the one before.
		private fun SpendAccountFragment.replaceFragment(containerId: Int, fragment: Fragment) {
			// Uses childFragmentManager, so the child screens belong to this fragment; commit()
			// schedules the transaction rather than running it at once.
			childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
		}
	}
}
