/*
 * Maps each AppLinkDestination to the screen it opens, as an extension on AppCompatActivity. Most
 * branches open MainNavigationActivity, either through its createReportIntent or
 * createFindFuelIntent helpers or with hand-set extras. Partial sign-up, payment selector and
 * onboarding open their own activities with CLEAR_TOP. Every branch passes its intent and the
 * caller's finish flag to startActivityAndFinish. Both Navigation and SpendTab open the SPEND
 * page, and GetReport and Dashboard differ only in the boolean they pass to createReportIntent.
 */
package com.brarilia.brarilia.deeplink.extension

import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.showMessage
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.login.PartialSignUpActivity
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.onboarding.state.AppLinkNotFoundReason

/**
 * finish is passed unchanged to every startActivityAndFinish call; AppLinksActivity always calls
 * this with true.
 */
fun AppCompatActivity.navigate(destination: AppLinkDestination, finish: Boolean) {
    when (destination) {
        is AppLinkDestination.MainNavigation -> {
            // A target naming a missing weigh station, truck stop or receipt first shows its
            // localized message; any other target shows nothing. Every MainNavigation destination
            // then continues to the Intercom route.
            when (destination.target) {
                AppLinkNotFoundReason.WEIGH_STATION_NOT_FOUND ->
                    getString(R.string.title_weigh_station_not_found)
                        .also(this::showMessage)
                AppLinkNotFoundReason.TRUCK_STOP_NOT_FOUND ->
                    getString(R.string.title_truck_stop_not_found)
                        .also(this::showMessage)
                AppLinkNotFoundReason.RECEIPT_NOT_FOUND ->
                    getString(R.string.title_receipt_not_found)
                        .also(this::showMessage)
                else -> Unit
            }

            // The Intercom route is shared, so a not-found link still ends on main navigation with
            // the Intercom flag set.
            navigateToIntercom(finish)
        }
        AppLinkDestination.Intercom -> navigateToIntercom(finish)
        // CLEAR_TOP: if the target activity is already in the task, the activities above it are
        // removed instead of a second copy being added.
        AppLinkDestination.PartialSignUp -> startActivityAndFinish(
            Intent(
                this,
                PartialSignUpActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), finish
        )
        // SignUp does not open a sign-up screen; it opens main navigation on the FIND_FUEL page.
        AppLinkDestination.SignUp -> startActivityAndFinish(
            MainNavigationActivity.createIntent(
                this,
                initialPage = MainNavigationActivity.InitialPage.FIND_FUEL
            ), finish
        )
        is AppLinkDestination.OnBoardingPaymentSelector -> startActivityAndFinish(
            Intent(
                this,
                PaymentSelectorActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), finish
        )
        AppLinkDestination.OnBoardingFlow -> startActivityAndFinish(
            Intent(
                this,
                OnBoardingActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), finish
        )
        is AppLinkDestination.ReceiptPage -> {
            // The receipt page is built from raw extras rather than a helper. initial-page is set
            // to PURCHASES, cast to Parcelable to pick that putExtra overload, and receipt carries
            // the destination's transaction. These string keys are the only link to whatever reads
            // them.
            val transaction = destination.transaction
            startActivityAndFinish(
                Intent(this, MainNavigationActivity::class.java)
                    .putExtra(
                        "initial-page",
                        MainNavigationActivity.InitialPage.PURCHASES as Parcelable
                    )
                    .putExtra("receipt", transaction),
                finish
            )
        }
        is AppLinkDestination.GetReport ->
            startActivityAndFinish(
                MainNavigationActivity.createReportIntent(
                    this,
                    MainNavigationActivity.InitialPage.DASHBOARD,
                    true
                ), finish
            )
        is AppLinkDestination.Dashboard ->
            startActivityAndFinish(
                MainNavigationActivity.createReportIntent(
                    this,
                    MainNavigationActivity.InitialPage.DASHBOARD,
                    false
                ), finish
            )
        is AppLinkDestination.FindFuel ->
            startActivityAndFinish(
                MainNavigationActivity.createReportIntent(
                    this,
                    MainNavigationActivity.InitialPage.FIND_FUEL
                ), finish
            )
        is AppLinkDestination.Purchases ->
            startActivityAndFinish(
                MainNavigationActivity.createReportIntent(
                    this,
                    MainNavigationActivity.InitialPage.PURCHASES
                ), finish
            )
        is AppLinkDestination.Navigation ->
            startActivityAndFinish(
                MainNavigationActivity.createReportIntent(
                    this,
                    MainNavigationActivity.InitialPage.SPEND
                ), finish
            )
        is AppLinkDestination.More ->
            startActivityAndFinish(
                MainNavigationActivity.createReportIntent(
                    this,
                    MainNavigationActivity.InitialPage.MORE
                ), finish
            )
        is AppLinkDestination.SpendTab ->
            startActivityAndFinish(
                MainNavigationActivity.createReportIntent(
                    this,
                    MainNavigationActivity.InitialPage.SPEND
                ), finish
            )
        // The three map drawer branches differ only in the FindFuelDrawerTab they pass: NEARBY,
        // POPULAR or RECENT.
        AppLinkDestination.NearbyMapDrawerTab ->
            startActivityAndFinish(
                MainNavigationActivity.createFindFuelIntent(
                    this,
                    FindFuelDrawerTab.NEARBY
                ), finish
            )
        AppLinkDestination.PopularMapDrawerTab ->
            startActivityAndFinish(
                MainNavigationActivity.createFindFuelIntent(
                    this,
                    FindFuelDrawerTab.POPULAR
                ), finish
            )
        AppLinkDestination.RecentMapDrawerTab ->
            startActivityAndFinish(
                MainNavigationActivity.createFindFuelIntent(
                    this,
                    FindFuelDrawerTab.RECENT
                ), finish
            )

        // These destinations get no intent of their own here. The destination object itself goes
        // under the app-link extra, and routing is left to whatever reads that extra in
        // MainNavigationActivity.
        AppLinkDestination.PaymentManager,
        is AppLinkDestination.TruckStopPage,
        is AppLinkDestination.WeighStationDetails,
        is AppLinkDestination.Rewards,
        is AppLinkDestination.ForgotPassword,
        is AppLinkDestination.ChatSupportScreen,
        is AppLinkDestination.Routes,
        is AppLinkDestination.RoutePlanner,
        is AppLinkDestination.RouteSearch,
        is AppLinkDestination.NavigationPreview,
        AppLinkDestination.InviteFriends,
        AppLinkDestination.Plaid,
        AppLinkDestination.AchSoftPrompt,
        AppLinkDestination.NotificationSettings,
        AppLinkDestination.AddFunds,
        AppLinkDestination.HowItWorks,
        is AppLinkDestination.MagicLink,
        is AppLinkDestination.ExpiredLink,
        is AppLinkDestination.NoInternet -> {
            startActivityAndFinish(
                Intent(this, MainNavigationActivity::class.java)
                    .putExtra("app-link", destination),
                finish
            )
        }
    }
}

/**
 * Opens main navigation with handle_intercom_message set to true. Both the Intercom destination
 * and every MainNavigation destination end here.
 */
fun AppCompatActivity.navigateToIntercom(finish: Boolean) {
    startActivityAndFinish(
        Intent(this, MainNavigationActivity::class.java)
            .putExtra("handle_intercom_message", true),
        finish
    )
}
