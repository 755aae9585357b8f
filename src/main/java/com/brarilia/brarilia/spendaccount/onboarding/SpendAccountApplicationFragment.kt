package com.brarilia.brarilia.spendaccount.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentSpendAccountApplicationBinding
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SpendAccountApplicationFragment : BaseFragment() {
    lateinit var binding: FragmentSpendAccountApplicationBinding
    val viewModel: BeneficialOwnerViewModel by activityViewModel()
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpendAccountApplicationBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed. Each step the flow reports moves the progress bars and section
        // titles; a redirect shows the overlay with its message (CallbackDispatcher case 1).
        viewModel.stateLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(this, 1)(it) }

        // The cast throws if this layout holds no NavHostFragment under this id.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.msa_nav_host_fragment) as NavHostFragment

        navController = navHostFragment.navController

        // Only the graph's start destination is top-level; no fallback navigate-up handling
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        // The toolbar title and up button follow navController's current destination.
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        return binding.root
    }
}
