/*
 * Hosts the document verification pages inside a NavHostFragment and keeps the toolbar in step
 * with the current page. It inflates the layout, installs the toolbar as the support action bar,
 * sets the navigation graph in code and links the action bar to the NavController. Only the
 * graph's start destination counts as top level, so every other page shows an Up arrow. Up presses
 * first go through triggerBackPress and then through the default handling, and one analytics event
 * is tracked once navigation is wired.
 */
package com.brarilia.brarilia.documentverification

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.DocumentVerificationAnalyticsEvents
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityDocumentVerificationBinding
import com.brarilia.brarilia.extensions.configureStatusBar
import com.brarilia.brarilia.extensions.configureWindow
import com.brarilia.brarilia.extensions.resetActionBar
import org.koin.android.ext.android.inject

class DocumentVerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityDocumentVerificationBinding
    private lateinit var navController: NavController
    private val analyticsTracker : AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentVerificationBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        
        // This must run before setupActionBarWithNavController below, because that helper works on
        // the support action bar set here.
        setSupportActionBar(binding.toolbar)
        
        configureWindow()
        resetActionBar()
        configureStatusBar()

        // The cast throws if the layout has no NavHostFragment under this id, so the layout and
        // this id must stay in step.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The graph is set here, not in the layout, so that the pages start with the activity.
        navController.setGraph(R.navigation.document_verification_graph)

        val navGraph = navController.graph
        // The set holds a single id, the start destination, so the Up arrow is hidden only there
        // and shown on every deeper page.
        val topLevelDestinations = HashSet<Int>().apply {
            add(navGraph.findStartDestination().id)
        }

        val appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = topLevelDestinations,
            fallbackOnNavigateUpListener = { false }
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        
        analyticsTracker.track(DocumentVerificationAnalyticsEvents.NAVIGATION_INITIALIZED)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the same back handling as the system back (the page's own) first.
        triggerBackPress()
        // The value from the default AppCompat handling is returned, which tells the caller
        // whether Up was consumed.
        return super.onSupportNavigateUp()
    }

    companion object
}
