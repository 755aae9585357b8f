/*
 * Hosts the transactions navigation graph for one carrier ID, which is read from the launching
 * intent and handed to the list fragment as the graph's start arguments. The toolbar acts as the
 * action bar. Its up press is routed to the back action registered in onCreate, which finishes the
 * activity.
 */
package com.brarilia.brarilia.spendaccount.transactions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityMsaTransactionsBinding

class MsaTransactionsActivity : BaseActivity() {

    companion object {
        const val CARRIER_ID = "carrierId"
    }

    private lateinit var binding: ActivityMsaTransactionsBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsaTransactionsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)

        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        navController = navHost.navController
        val navGraph = R.navigation.msa_transactions_graph
        // Falls back to "0" when the intent has no extras or no string under this key. The key
        // equals the fragment's CARRIER_ID, so createArguments carries the value through
        // unchanged.
        val carrierId = intent?.extras?.getString(CARRIER_ID) ?: "0"
        navController.setGraph(navGraph, MsaTransactionsListFragment.createArguments(carrierId))
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)

        addBackPressedAction { finish() }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }
}
