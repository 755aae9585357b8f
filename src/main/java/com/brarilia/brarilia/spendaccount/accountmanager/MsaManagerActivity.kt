/*
 * Hosts the spend account manager's navigation graph in nav_host_fragment below its own toolbar.
 * The action bar is tied to the nav controller, and both Up and back go through the back-press
 * handling. The action registered for that handling closes the activity with a transition.
 */
package com.brarilia.brarilia.spendaccount.accountmanager

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivitySpendAccountManagerBinding
import com.brarilia.brarilia.extensions.setDefaultStatusBar

class MsaManagerActivity : BaseActivity() {
	private lateinit var binding: ActivitySpendAccountManagerBinding
	lateinit var navController: NavController
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding =
			ActivitySpendAccountManagerBinding.inflate(layoutInflater, null, false)
		// Inflated without a parent because the root becomes the content view.
		setContentViewApplyingSystemBarsInsets(binding.root)
		setSupportActionBar(binding.toolbar)
		setDefaultStatusBar()
		
		val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
		// This must run after the content view is set so that the host fragment exists; the cast
		// fails if it is not a NavHostFragment.
		navController = (navHost as NavHostFragment).navController
		// Only the graph's start destination counts as top-level, so every other destination shows
		// an Up arrow.
		val appBarConfiguration = AppBarConfiguration(navController.graph)
		setupActionBarWithNavController(navController, appBarConfiguration)

		addBackPressedAction {
			finishAfterTransition()
		}
	}
	
	override fun onSupportNavigateUp(): Boolean {
		// Up first goes through the same back-press path as the system back button.
		triggerBackPress()
		return super.onSupportNavigateUp()
	}
	
	companion object
}
