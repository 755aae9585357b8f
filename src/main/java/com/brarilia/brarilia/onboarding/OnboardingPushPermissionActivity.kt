package com.brarilia.brarilia.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewExplainerForNotificationPermissions
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityOnboardingPushPermissionBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereViewModel
import com.onesignal.OneSignal
import kotlinx.coroutines.launch

/**
 * The onboarding step that explains push notifications before the system asks for them. Allow
 * asks for the permission; either answer then opens the main screen.
 */
class OnboardingPushPermissionActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent = PushPermissionIntents.createIntent(context)
    }

    @Suppress("UNCHECKED_CAST")
    val analyticsManagerDelegate: Lazy<AnalyticsManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushPermissionKoinLazy(this, 0)) as Lazy<AnalyticsManager>

    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<WhatBringsYouHereViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushPermissionKoinLazy(this, 1)) as Lazy<WhatBringsYouHereViewModel>

    lateinit var viewBinding: ActivityOnboardingPushPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOnboardingPushPermissionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        analyticsManagerDelegate.value.track(ViewExplainerForNotificationPermissions.INSTANCE)
        viewBinding.buttonAllow.setDebouncedClick(PushPermissionLambda(this, 0))
        viewBinding.buttonNotNow.setDebouncedClick(PushPermissionLambda(this, 1))
        replaceJob("pushPermissionContent", lifecycleScope.launch { onboardingPushPermissionContent() })
    }

    /**
     * Asks the system for the notification permission, then moves on whatever the answer.
     */
    suspend fun requestPushPermission() {
        OneSignal.Notifications.requestPermission(true)
        OnboardingPushPermissionNavigation(this).navigate()
    }
}
