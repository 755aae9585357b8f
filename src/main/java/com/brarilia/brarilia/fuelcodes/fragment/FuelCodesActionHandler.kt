/*
 * Fragment extension properties, each returning a fresh click handler for the purchases tab's
 * banners and buttons. The dismiss handlers log an analytics event, then launch a
 * FuelCodesSuspendLambda in the view model's scope. The report handler launches its job on the IO
 * dispatcher, registers it by name with addJob, and logs the tap afterwards. The remaining
 * handlers navigate to the two-factor info screen, the find-fuel tab or the app's system settings.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.DismissContactSupportWarningBannerEvent
import com.brarilia.brarilia.analytics.DismissRealTwoFaWarningBannerEvent
import com.brarilia.brarilia.analytics.TapIftaReportEvent
import com.brarilia.brarilia.extensions.openAppSettings
import com.brarilia.brarilia.fuelcodes.viewmodel.FuelCodesSuspendLambda
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.twofaverification.TwoFaInfoActivity
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val FuelCodesFragment.cancelContactSupportSoftPrompt: () -> Unit get() = {
    analyticsTracker.track(DismissContactSupportWarningBannerEvent("purchases tab"))
    viewModel.run {
        // The job runs in viewModelScope, so it outlives the fragment's view and ends when the
        // view model is cleared.
        viewModelScope.launch(block = FuelCodesSuspendLambda(this, null, 3))
    }
}

val FuelCodesFragment.cancelRealTwoFactorAuthSoftPrompt: () -> Unit get() = {
    analyticsTracker.track(DismissRealTwoFaWarningBannerEvent("purchases tab"))
    viewModel.run {
        viewModelScope.launch(block = FuelCodesSuspendLambda(this, null, 4))
    }
}

/**
 * Does nothing while the fragment is detached and context is null.
 */
val FuelCodesFragment.expandRealTwoFactorAuth: () -> Unit get() = {
    context?.let { context ->
        startActivity(TwoFaInfoActivity.createIntent(context, "purchases tab", TwoFaBlockType.SOFT_BLOCK))
    }
}

val FuelCodesFragment.generateIftaReport: () -> Unit get() = {
    viewModel.run {
        addJob(
            "generate-fuel-codes-report",
            viewModelScope.launch(Dispatchers.IO, block = FuelCodesSuspendLambda(this, null, 1))
        )
    }
    analyticsTracker.track(TapIftaReportEvent.TAP_IFTA_REPORT)
}

/**
 * A non-null callback must be a MainNavigationActivity or the cast throws. Setting selectedItemId
 * switches tabs through the bottom navigation's own selection handling.
 */
val FuelCodesFragment.openFindFuel: () -> Unit get() = {
    callback?.run {
        (this as MainNavigationActivity).binding.bottomNavigation.selectedItemId = R.id.option_find_fuel
    }
}

/**
 * requireContext throws if the fragment is not attached.
 */
val FuelCodesFragment.openSettings: () -> Unit get() = {
    openAppSettings(requireContext())
}
