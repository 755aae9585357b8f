/*
 * Hosts the spend-account application flow by inflating a layout with a toolbar and a nested
 * navigation host, then tying the toolbar to that host's controller. All wiring runs in
 * onCreateView, so the binding and controller exist only after it.
 */
package com.brarilia.brarilia.spendaccount.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentSpendAccountApplicationBinding
import com.brarilia.brarilia.spendaccount.viewModel.MsaApplicationViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MsaApplicationHostFragment : BaseFragment() {


    private lateinit var navController: NavHostController

    /**
     * Scoped to this fragment, not the activity, so it is cleared together with this host.
     */
    private val viewModel: MsaApplicationViewModel by viewModel(ownerProducer = { this })

    private lateinit var binding: FragmentSpendAccountApplicationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpendAccountApplicationBinding.inflate(inflater, container, false)

        viewModel.state.observe(viewLifecycleOwner) { _ ->
        }

        // The inflated layout must contain a NavHostFragment under this id; a missing or different
        // fragment makes the cast throw.
        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.msa_nav_host_fragment) as NavHostFragment

        navController = navHostFragment.navController

        // The graph's start destination is the only top-level destination.
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        val toolbar: Toolbar = binding.toolbar
        // Keeps the toolbar title and Up arrow in step with the current destination; Up shows on
        // every destination but the start one.
        toolbar.setupWithNavController(navController, appBarConfiguration)

        return binding.root
    }
}
