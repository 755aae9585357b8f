/*
 * Resolves, on demand, one dependency chosen by an integer case: either a plain Koin definition or
 * a view model kept in a particular ViewModelStore. Each instance holds three values fixed at
 * construction: the component whose Koin scope is used, a second object that supplies the store
 * (or, in two cases, the qualifier), and the case number. Calling invoke casts both objects to the
 * types its case expects and hands them to Koin. Nothing is cached in this class, so any reuse
 * comes from the store or from Koin. Callers must pair caseId with matching owner and holder
 * types, or the casts throw ClassCastException.
 */
@file:OptIn(KoinInternalApi::class)

package com.brarilia.brarilia

import android.content.ComponentCallbacks
import androidx.compose.runtime.t1
import com.brarilia.brarilia.account.fragment.AccountFragmentDependencyProvider
import com.brarilia.brarilia.account.fragment.AccountSheetDependencyProvider
import com.brarilia.brarilia.account.fragment.CarrierCollectorDialog
import com.brarilia.brarilia.account.fragment.ReferralCodeDialog
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel
import com.brarilia.brarilia.admintools.fragment.EnvironmentSelectorDialog
import com.brarilia.brarilia.admintools.viewmodel.EnvironmentSelectionViewModel
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.authentication.fragment.KoinServiceProvider
import com.brarilia.brarilia.authentication.fragment.SessionExpiredDialog
import com.brarilia.brarilia.authentication.viewmodel.LogOutViewModel
import com.brarilia.brarilia.card.fragment.CardAuthBaseFragment
import com.brarilia.brarilia.card.viewmodel.CardLockViewModel
import com.brarilia.brarilia.checkout.fragment.CancellationReasonFragment
import com.brarilia.brarilia.checkout.fragment.CheckoutFeeFragment
import com.brarilia.brarilia.checkout.fragment.CheckoutServiceProvider
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.checkout.viewmodel.CancellationReasonViewModel
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import com.brarilia.brarilia.checkout.viewmodel.CreditCardFeeViewModel
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.driverdistance.DriverDistanceFragment
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesFragment
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesKoinProvider
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.SearchFragmentProvider
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.TruckStopsViewModel
import com.brarilia.brarilia.loadboard.dialog.EmailDialog
import com.brarilia.brarilia.loadboard.fragment.AnalyticsFactory
import com.brarilia.brarilia.loadboard.fragment.LoadBoardFragment
import com.brarilia.brarilia.loadboard.fragment.LoadBoardNavFragment
import com.brarilia.brarilia.loadboard.fragment.LoadBoardOnboardingFragment
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardSearchViewModel
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import com.brarilia.brarilia.location.dialog.LocationFragmentProvider
import com.brarilia.brarilia.location.dialog.RouteTruckInfoFragment
import com.brarilia.brarilia.login.fragment.FragmentAnalyticsProvider
import com.brarilia.brarilia.login.fragment.ForgotPasswordFragment
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetViewModel
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.pages.fragment.DriverRangeTypesFragment
import com.brarilia.brarilia.onboarding.pages.fragment.TruckStopsPreviewFragment
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverDistanceViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModelC
import com.brarilia.brarilia.onboarding.paymentselector.OnboardingPaymentSelectorFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorWelcomeFragment
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.WelcomeScreenViewModel
import com.brarilia.brarilia.parking.fragment.ParkingFragmentDependency
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment
import com.brarilia.brarilia.parking.viewmodel.UpdateParkingStatusViewModel
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentMethodViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.TypeQualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Lazy provider that resolves a Koin dependency or view model for the screen selected by [caseId].
 */
class ViewModelProvider(
    val owner: ComponentCallbacks,
    val holder: Any,
    val caseId: Int
) : () -> Any? {
    /**
     * Returns Any? because the branches produce unrelated types, so callers cast the result back
     * to the type their case number implies. Each call repeats the lookup, and the view model
     * branches rely on the target store to hand back an instance it already holds.
     */
    override fun invoke(): Any? {
        // Every view model branch follows one recipe: the store comes from the holder, the
        // creation extras and Koin scope come from the owner, and resolveViewModel is called with
        // no key, qualifier or parameters. Only cases 8, 12 and 18 take both store and extras from
        // an activity instead, so those view models are kept in the activity's store rather than a
        // fragment's.
        return when (caseId) {
            0 -> {
                // In this case the owner must be the BrariliaApplication instance, not a fragment
                // or activity.
                val application = owner as BrariliaApplication
                // Cases 0 and 21 resolve a plain Koin definition, not a view model. The holder
                // must be a TypeQualifier, and that qualifier is passed through
                // unchanged as the second argument.
                val qualifier = holder as TypeQualifier
                // The third argument is null, so no definition parameters are passed to the
                // ComplexUseCase definition.
                return application.getKoinScope()
                    .get(ComplexUseCase::class, qualifier, null)
            }
            // Case 1 keeps CompleteProfileViewModel in the store of the fragment carried by the
            // AccountFragmentDependencyProvider, which is not necessarily the dialog passed as
            // owner.
            1 -> {
                val fragment = owner as CarrierCollectorDialog
                val viewModelStore = (holder as AccountFragmentDependencyProvider)
                    .fragment.viewModelStore
                // Extras and scope are always read from the owner even when the store belongs to
                // another object, so the factory sees the dialog's creation data.
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                // The arguments after the class are store, key, extras, qualifier, scope and
                // parameters; with key and qualifier null the instance is keyed by its class, so
                // repeated calls against the same store get the same view model.
                return resolveViewModel(CompleteProfileViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            // Case 2 mirrors case 1 but reads the sheet field of AccountSheetDependencyProvider
            // instead of a fragment field.
            2 -> {
                val fragment = owner as ReferralCodeDialog
                val viewModelStore = (holder as AccountSheetDependencyProvider)
                    .sheet.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(ReferralViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            3 -> {
                val fragment = owner as EnvironmentSelectorDialog
                // The holder is cast to t1 and its b is cast to EnvironmentSelectorDialog, so b
                // must hold a dialog of exactly this type or the call throws ClassCastException.
                val viewModelStore = ((holder as t1).b as EnvironmentSelectorDialog)
                    .viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(EnvironmentSelectionViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            4 -> {
                val fragment = owner as SessionExpiredDialog
                val viewModelStore = (holder as KoinServiceProvider)
                    .fragment.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(LogOutViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            5 -> {
                val fragment = owner as CardAuthBaseFragment
                // Same t1 unwrapping as case 3; cases 5, 7, 10, 14 and 16 all use it, each
                // expecting b to be the same type as the owner.
                val viewModelStore = ((holder as t1).b as CardAuthBaseFragment)
                    .viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(CardLockViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            6 -> {
                val fragment = owner as CancellationReasonFragment
                // Written with its full package because this file refers to four different
                // AnalyticsProvider types, from the checkout, dashboard, load board and login
                // packages.
                val viewModelStore = (holder as com.brarilia.brarilia.checkout.fragment.AnalyticsProvider)
                    .fragment.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(CancellationReasonViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            7 -> {
                val fragment = owner as CheckoutFeeFragment
                val viewModelStore = ((holder as t1).b as CheckoutFeeFragment)
                    .viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(CreditCardFeeViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            8 -> {
                val fragment = owner as PaymentFlowFragment
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so case 8 must run only while the holder's fragment is attached to an activity.
                val activity = (holder as CheckoutServiceProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                // Extras are taken from the same activity that owns the store, so
                // CheckoutViewModel is created with activity-level creation data.
                val defaultExtras = activity.defaultViewModelCreationExtras
                // Only the Koin scope still comes from the fragment, so definitions are looked up
                // through the fragment even though the instance is kept in the activity's store.
                val scope = fragment.getKoinScope()
                return resolveViewModel(CheckoutViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            9 -> {
                val fragment = owner as DashboardFragment
                val viewModelStore = (holder as com.brarilia.brarilia.dashboard.fragment.AnalyticsProvider)
                    .fragment.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(DashboardViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            10 -> {
                val fragment = owner as DriverDistanceFragment
                val viewModelStore = ((holder as t1).b as DriverDistanceFragment)
                    .viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(DriverDistanceViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            11 -> {
                val fragment = owner as FuelCodesFragment
                // Case 11 reads the host field of FuelCodesKoinProvider rather than a fragment
                // field.
                val viewModelStore = (holder as FuelCodesKoinProvider)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(TransactionsViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            12 -> {
                val fragment = owner as FindFuelFragment
                // Cases 12 and 13 take the same owner and holder types but differ in lifetime:
                // TruckStopsViewModel is kept in the host's activity store, FindFuelViewModel in
                // the host's own store. Case 12 has the same attachment precondition as case 8.
                val activity = (holder as SearchFragmentProvider).host.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultExtras = activity.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(TruckStopsViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            13 -> {
                val fragment = owner as FindFuelFragment
                val viewModelStore = (holder as SearchFragmentProvider)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(FindFuelViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            14 -> {
                val fragment = owner as EmailDialog
                val viewModelStore = ((holder as t1).b as EmailDialog)
                    .viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                // Case 14 resolves AccountViewModel, not a load board type, so code using this
                // case must cast the result to that class.
                return resolveViewModel(AccountViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            15 -> {
                val fragment = owner as LoadBoardFragment
                // Case 15 keeps LoadBoardSearchViewModel in the store of the fragment held by
                // AnalyticsFactory.
                val viewModelStore = (holder as AnalyticsFactory)
                    .fragment.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(LoadBoardSearchViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            16 -> {
                val fragment = owner as LoadBoardNavFragment
                // Cases 16 and 17 both resolve TruckParamsViewModel, but from stores reached
                // through different holders, so they share one instance only when both lead to the
                // same store.
                val viewModelStore = ((holder as t1).b as LoadBoardNavFragment)
                    .viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(TruckParamsViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            17 -> {
                val fragment = owner as LoadBoardOnboardingFragment
                val viewModelStore = (holder as com.brarilia.brarilia.loadboard.fragment.AnalyticsProvider)
                    .fragment.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(TruckParamsViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            18 -> {
                val fragment = owner as RouteTruckInfoFragment
                // Case 18 keeps RoutePreferencesViewModel in the activity store of the
                // LocationFragmentProvider's fragment, with the same attachment precondition as
                // case 8.
                val activity = (holder as LocationFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultExtras = activity.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(RoutePreferencesViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            19 -> {
                val fragment = owner as ForgotPasswordFragment
                val viewModelStore = (holder as com.brarilia.brarilia.login.fragment.AnalyticsProvider)
                    .owner.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(RequestPasswordResetViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            20 -> {
                val fragment = owner as SignInFragment
                val viewModelStore = (holder as FragmentAnalyticsProvider)
                    .owner.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(UserExperienceViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            21 -> {
                // Case 21 repeats the plain-definition lookup of case 0, but through getKoinScope
                // on the onboarding activity rather than the application, and for EmbraceTracker
                // instead of ComplexUseCase.
                val activity = owner as OnBoardingActivity
                val qualifier = holder as TypeQualifier
                return activity.getKoinScope()
                    .get(EmbraceTracker::class, qualifier, null)
            }
            // DriverDistanceViewModel is also resolved in case 10; here the store comes from the
            // AnalyticsLazyLambda's fragment, so the two cases share an instance only if both
            // point at the same store.
            22 -> {
                val fragment = owner as DriverRangeTypesFragment
                val viewModelStore = (holder as com.brarilia.brarilia.onboarding.pages.fragment.AnalyticsLazyLambda)
                    .fragment.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(DriverDistanceViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            23 -> {
                val fragment = owner as TruckStopsPreviewFragment
                val viewModelStore = (holder as com.brarilia.brarilia.onboarding.pages.fragment.AnalyticsProviderLambda)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(OnboardingPagesViewModelC::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            // Cases 24 and 25 read the same host store from PaymentAnalyticsLambda and differ only
            // in class, so one store can hold a PaymentMethodViewModel and a
            // PaymentSelectorViewModel side by side.
            24 -> {
                val fragment = owner as PaymentSelectorFragment
                val viewModelStore = (holder as com.brarilia.brarilia.onboarding.paymentselector.PaymentAnalyticsLambda)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(PaymentMethodViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            25 -> {
                val fragment = owner as PaymentSelectorFragment
                val viewModelStore = (holder as com.brarilia.brarilia.onboarding.paymentselector.PaymentAnalyticsLambda)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(PaymentSelectorViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            26 -> {
                val fragment = owner as PaymentSelectorWelcomeFragment
                // Case 26 keeps WelcomeScreenViewModel in the host store of
                // PaymentSelectorAnalyticsLambda.
                val viewModelStore = (holder as com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorAnalyticsLambda)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(WelcomeScreenViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            // Cases 27 and 28 repeat the pair from cases 24 and 25 for
            // OnboardingPaymentSelectorFragment, with the classes in reverse order; their
            // instances are separate from those of cases 24 and 25 unless the host stores are the
            // same.
            27 -> {
                val fragment = owner as OnboardingPaymentSelectorFragment
                val viewModelStore = (holder as com.brarilia.brarilia.onboarding.paymentselector.PaymentSheetAnalyticsLambda)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(PaymentSelectorViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            28 -> {
                val fragment = owner as OnboardingPaymentSelectorFragment
                val viewModelStore = (holder as com.brarilia.brarilia.onboarding.paymentselector.PaymentSheetAnalyticsLambda)
                    .host.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(PaymentMethodViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
            else -> {
                // Any caseId not matched above, negative numbers and 29 or more included, lands
                // here, so a wrong number shows up as a ClassCastException on this cast rather
                // than as an unknown-case error.
                val fragment = owner as UpdateParkingFragment
                val viewModelStore = (holder as ParkingFragmentDependency)
                    .fragment.viewModelStore
                val defaultExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                // This branch follows the common recipe: the store comes from the
                // ParkingFragmentDependency's fragment, and the extras and scope come from
                // UpdateParkingFragment.
                return resolveViewModel(UpdateParkingStatusViewModel::class, viewModelStore, null, defaultExtras, null, scope, null)
            }
        }
    }
}
