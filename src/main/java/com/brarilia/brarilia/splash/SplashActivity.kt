/*
 * Drives the launch screen: onCreate finishes a duplicate launcher entry or subscribes to the view
 * model's two output channels, and onResume starts the work whose result arrives on one of them. A
 * weigh-station id extra starts a lookup that answers through destinationLiveData. Without that
 * extra, the full sync runs and answers through eventFlow. Collection starts in onCreate, before
 * onResume starts any work, which matters because eventFlow keeps no replay and would drop an
 * emission made with no collector.
 */
package com.brarilia.brarilia.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.route.CoroutineBlock
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import io.embrace.android.embracesdk.annotation.StartupActivity
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@StartupActivity
class SplashActivity : BaseActivity() {

    val viewModel: SplashViewModel by viewModel()

    val analytics: AnalyticsManager by inject()

    private val activityResumeListener: ActivityLifecycleTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher intent that reaches a non-root splash must not restart the flow
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null &&
            intent.action.equals(Intent.ACTION_MAIN)
        ) {
            // Finishing inside onCreate makes Android go straight to onDestroy, so this instance
            // skips the tracker call, the subscriptions and onResume.
            finish()
            return
        }
        // Reached only by instances that passed the check above, and called once per created
        // instance, not on each resume.
        activityResumeListener.onActivityResumed(this)
        val eventFlow = viewModel.eventFlow
        // lifecycleScope cancels this collection when the activity is destroyed, so a state
        // emitted afterwards reaches no one.
        lifecycleScope.launch {
            // The state handler (kind 6 of the merged coroutine blocks) identifies or resets the
            // user and navigates.
            eventFlow.collect { event ->
                CoroutineBlock(this@SplashActivity, null, 6).invoke(event, null)
            }
        }

        // Case 8 of the merged callbacks navigates to the destination.
        viewModel.destinationLiveData.observe(this) { destinationEvent ->
            CallbackDispatcher(this, 8).invoke(destinationEvent)
        }
    }

    /**
     * Runs on every resume, so each return to this screen starts a fresh lookup or sync.
     */
    override fun onResume() {
        super.onResume()

        // In-app messages from Intercom are hidden while this screen is showing.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)

        // The weigh-station id wins: when both extras are present, the app-link-destination
        // parcelable is never read.
        val appLinkWeighStationId = intent?.extras?.getString("weigh-station-id")

        if (appLinkWeighStationId != null) {
            viewModel.fetchWeighStationData(appLinkWeighStationId)
        } else {
            val appLinkRequest: AppLinkDestination? = intent?.extras?.getParcelable("app-link-destination")
            viewModel.syncAppData(appLinkRequest)
        }
    }

    companion object
}
