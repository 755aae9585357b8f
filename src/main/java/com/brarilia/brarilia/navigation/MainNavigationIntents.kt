package com.brarilia.brarilia.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab

object MainNavigationIntents {

    fun createIntent(
        context: Context,
        firstTimeOpen: Boolean = false,
        showSignUp: Boolean = false,
        initialPage: MainNavigationActivity.InitialPage,
        experimentVariant: String? = null,
    ): Intent {
        // The extra keys must match the ones read in NavigationActions and the activity.
        return Intent(context, MainNavigationActivity::class.java).apply {
            putExtra("first_time_open", firstTimeOpen)
            putExtra("show_sign_up", showSignUp)
            putExtra("experiment_variant", experimentVariant)
            // The cast selects the Parcelable overload of putExtra.
            putExtra("initial-page", initialPage as Parcelable)
        }
    }

    fun createFindFuelIntent(
        context: Context,
        tab: FindFuelDrawerTab,
    ): Intent {
        // first_time_open and show_sign_up are not set here, so readers fall back to false.
        return Intent(context, MainNavigationActivity::class.java).apply {
            putExtra("initial-page", MainNavigationActivity.InitialPage.FIND_FUEL as Parcelable)
            putExtra("fuel_drawer_tab", tab as Parcelable)
        }
    }

    fun createReportIntent(context: AppCompatActivity, initialPage: MainNavigationActivity.InitialPage, shouldGetPurchasesReport: Boolean = false): Intent {
        return Intent(context, MainNavigationActivity::class.java).apply {
            putExtra("initial-page", initialPage as Parcelable)
            // Defaults to false when not requested.
            putExtra("should-get-purchases-report", shouldGetPurchasesReport)
        }
    }
}
