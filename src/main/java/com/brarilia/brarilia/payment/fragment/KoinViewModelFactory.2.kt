// Out of the build (listed in out-of-build.txt): the rest of KoinViewModelFactory (KoinViewModelFactory.kt
// holds case 8, the More tab's settings view model, and the cases whose fragments and providers are in the
// build: 7, 16, 18, 20-22, 24-28 and else). Cases 0-1 are the payment manager's fragments, 2 the referral dialog's,
// 3-6 the route planner's, 9-15, 17, 19 and 23 the spend account's screens: each moves into KoinViewModelFactory.kt
// when its fragment and lazy provider are in the build (the fragments themselves use Koin's viewModel delegates).
@file:OptIn(KoinInternalApi::class)

package com.brarilia.brarilia.payment.fragment

import androidx.fragment.app.Fragment
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.onboarding.OnboardingLazyProvider
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2
import com.brarilia.brarilia.payment.viewmodel.PaymentViewModel
import com.brarilia.brarilia.referral.fragment.ReferralDialogFragment
import com.brarilia.brarilia.referral.viewmodel.SaveLastReferralSkipViewModel
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import com.brarilia.brarilia.route.fragment.RouteStopsFragment
import com.brarilia.brarilia.route.fragment.RouteStopsFragmentProvider
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragmentProvider
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel
import com.brarilia.brarilia.spendaccount.SpendAccountActivityProvider
import com.brarilia.brarilia.spendaccount.SpendAccountDashboardFragment
import com.brarilia.brarilia.spendaccount.SpendAccountFragment
import com.brarilia.brarilia.spendaccount.SpendAccountFragmentProvider
import com.brarilia.brarilia.spendaccount.accountmanager.MsaManagerFragment
import com.brarilia.brarilia.spendaccount.accountmanager.MsaManagerFragmentProvider
import com.brarilia.brarilia.spendaccount.cardmanager.AutoPayFragment
import com.brarilia.brarilia.spendaccount.cardmanager.CardManagerScreenProvider
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSummaryFragment
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountApplicationFragment
import com.brarilia.brarilia.spendaccount.onboarding.SummaryFragmentLambda
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaCardShippingFragment
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayViewModel
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDetailsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountStateViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ZendeskEnabledViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class KoinViewModelFactory(
    @JvmField val viewModelIndex: Int,
    @JvmField val fragment: Fragment,
    @JvmField val ownerProvider: Function0<*>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (viewModelIndex) {
            0 -> {
                val fr = fragment as AddPaymentMethodFragment
                // The store comes from the provider's fragment, but the extras and the Koin scope
                // come from fr. The view model therefore lives until the provider fragment's store
                // is cleared.
                val viewModelStore = (ownerProvider as AddPaymentMethodFragmentProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                // The Koin scope is taken from fr in every branch, never from the owner.
                // Dependencies resolve against this fragment's scope even when the instance is
                // kept in the activity's store.
                val scope = fr.getKoinScope()
                resolveViewModel(PaymentViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            1 -> {
                val fr = fragment as BankAccountSelectorFragment
                // The provider's fragment must itself be a BankAccountSelectorFragment, or the
                // second cast throws. requireActivity throws IllegalStateException when that
                // fragment is not attached, so invoke must only run after attach.
                val activity = ((ownerProvider as OnboardingLazyProvider).fragment as BankAccountSelectorFragment).requireActivity()
                // With the activity as owner, the instance outlives this fragment. Any fragment in
                // the same activity that asks for PaymentMethodsViewModel2 without a key gets the
                // same stored instance.
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(PaymentMethodsViewModel2::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            2 -> {
                val fr = fragment as ReferralDialogFragment
                // The provider's fragment must be a ReferralDialogFragment. Its own store is used,
                // so the view model is cleared along with that dialog's store.
                val viewModelStore = ((ownerProvider as OnboardingLazyProvider).fragment as ReferralDialogFragment).viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(SaveLastReferralSkipViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            3 -> {
                val fr = fragment as RouteStopsFragment
                // This store belongs to the activity. Branches 3, 4 and 5 each put a different
                // type into it, so all three share the activity's lifetime.
                val activity = (ownerProvider as RouteStopsFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                // Branches 6 and 7 also resolve RoutePreferencesViewModel into the activity store.
                // Route screens hosted by the same activity therefore share one instance.
                resolveViewModel(RoutePreferencesViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            4 -> {
                val fr = fragment as RouteStopsFragment
                val activity = (ownerProvider as RouteStopsFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(RoutePlannerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            5 -> {
                val fr = fragment as RouteStopsFragment
                val activity = (ownerProvider as RouteStopsFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(RouteSearchViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            6 -> {
                val fr = fragment as RouteTripDetailsFragment
                val activity = (ownerProvider as RouteTripDetailsFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(RoutePreferencesViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            9 -> {
                val fr = fragment as SpendAccountDashboardFragment
                // Branches 9, 10 and 11 each resolve a different type into this same fragment
                // store. All three are cleared together.
                val viewModelStore = (ownerProvider as SpendAccountFragmentProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(SpendAccountDetailsViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            10 -> {
                val fr = fragment as SpendAccountDashboardFragment
                val viewModelStore = (ownerProvider as SpendAccountFragmentProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(ActivateCardViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            11 -> {
                val fr = fragment as SpendAccountDashboardFragment
                val viewModelStore = (ownerProvider as SpendAccountFragmentProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(RewardsViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            12 -> {
                val fr = fragment as SpendAccountFragment
                // BeneficialOwnerViewModel is kept in the activity store here and in branches 17
                // to 28 and else. Screens hosted by one activity read and write the same instance.
                val activity = (ownerProvider as SpendAccountActivityProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            13 -> {
                val fr = fragment as SpendAccountFragment
                // Unlike branch 12, this branch uses the provider fragment's own store, not its
                // activity's. SpendAccountStateViewModel is cleared with that fragment, while the
                // BeneficialOwnerViewModel from branch 12 is not.
                val viewModelStore = (ownerProvider as SpendAccountActivityProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(SpendAccountStateViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            14 -> {
                val fr = fragment as MsaManagerFragment
                val viewModelStore = (ownerProvider as MsaManagerFragmentProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(ZendeskEnabledViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            15 -> {
                val fr = fragment as AutoPayFragment
                // The provider type here is CardManagerScreenProvider, while branch 16 expects
                // CardManagerFragmentProvider. Swapping the two indexes fails the cast.
                val viewModelStore = (ownerProvider as CardManagerScreenProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(AutoPayViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            17 -> {
                val fr = fragment as SpendAccountApplicationFragment
                // The provider's fragment must be a SpendAccountApplicationFragment, or the second
                // cast throws. requireActivity throws when that fragment is detached.
                val activity = ((ownerProvider as OnboardingLazyProvider).fragment as SpendAccountApplicationFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            19 -> {
                val fr = fragment as MsaApplicationSummaryFragment
                val activity = (ownerProvider as SummaryFragmentLambda).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            23 -> {
                val fr = fragment as MsaCardShippingFragment
                // The provider's fragment must be an MsaCardShippingFragment, or the second cast
                // throws.
                val activity = ((ownerProvider as OnboardingLazyProvider).fragment as MsaCardShippingFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            else -> null
        }
    }
}
