/*
 * Maps an integer index to one of a fixed set of fragment and view model pairs, and asks Koin to
 * resolve that view model whenever it is invoked as a no-argument function. Each call to invoke
 * casts the stored fragment and owner provider to the types tied to the index. It then takes a
 * ViewModelStore and creation extras from the provider's fragment, its activity or its host, and
 * passes them with the fragment's Koin scope to resolveViewModel. Nothing is cached in this class,
 * so every call repeats the lookup. The file-level opt-in lets the file use Koin declarations
 * marked KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)

package com.brarilia.brarilia.payment.fragment

import androidx.fragment.app.Fragment
import com.brarilia.brarilia.route.fragment.RouteTruckPreferencesDependencies
import com.brarilia.brarilia.route.fragment.RouteTruckPreferencesFragment
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.settings.fragment.MoreFragment
import com.brarilia.brarilia.settings.fragment.SettingsFragmentProvider
import com.brarilia.brarilia.settings.viewmodel.SettingsViewModel
import com.brarilia.brarilia.spendaccount.cardmanager.CardManagerFragmentProvider
import com.brarilia.brarilia.spendaccount.cardmanager.ManualPayFragment
import com.brarilia.brarilia.spendaccount.viewModel.MakePaymentViewModel
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSubmissionFragment
import com.brarilia.brarilia.spendaccount.onboarding.SubmissionFragmentLambda
import com.brarilia.brarilia.spendaccount.onboarding.business.BusinessAddressLambda
import com.brarilia.brarilia.spendaccount.onboarding.business.BusinessInfoLambda
import com.brarilia.brarilia.spendaccount.onboarding.business.CardCustomizationLambda
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaCardCustomizationFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaProductSelectorFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.ProductSelectorLambda
import com.brarilia.brarilia.spendaccount.onboarding.owner.DoYouOwnFragmentProvider
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaDoYouOwnFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerIdentityFragment2
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaTotalOwnersFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.OwnerAddressFragmentProvider
import com.brarilia.brarilia.spendaccount.onboarding.owner.OwnerInfoFragmentProvider
import com.brarilia.brarilia.spendaccount.onboarding.owner.OwnersFragmentProvider
import com.brarilia.brarilia.spendaccount.onboarding.owner.TotalOwnersFragmentProvider
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

// Resolves a Koin view model for a fragment; the index selects the fragment, owner and view model type.
class KoinViewModelFactory(
    @JvmField val viewModelIndex: Int,
    @JvmField val fragment: Fragment,
    @JvmField val ownerProvider: Function0<*>
) : Function0<Any?> {
    /**
     * The result is typed Any? because the class is a Function0<Any?>, so callers must cast it to
     * the view model class of the index they built it with. A fragment or provider of the wrong
     * type for the index throws ClassCastException before Koin is reached. The requireActivity
     * branches throw IllegalStateException if the provider's fragment is not attached to an
     * activity.
     */
    override fun invoke(): Any? {
        // Indexes 7, 8, 16, 18, 20-22 and 24-28 have their own branch here (the others wait in
        // KoinViewModelFactory.2.kt for their fragments' providers). Every other value, including negatives, falls
        // through to the else branch.
        return when (viewModelIndex) {
            7 -> {
                // The fragment is cast only to get its Koin scope, while the store and extras come
                // from the provider, so the scope and the store owner can belong to different
                // objects.
                val fr = fragment as RouteTruckPreferencesFragment
                // Using the activity rather than the fragment puts RoutePreferencesViewModel in
                // the activity's ViewModelStore. It therefore outlives this fragment, and any
                // other fragment resolving through the same activity shares that store.
                val activity = (ownerProvider as RouteTruckPreferencesDependencies).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                // Extras are taken from the same activity that supplies the store, whereas
                // branches 8 and 16 take their extras from the fragment itself.
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(RoutePreferencesViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            8 -> {
                val fr = fragment as MoreFragment
                // Here the store is a fragment's own ViewModelStore, not an activity's, so
                // SettingsViewModel lives only as long as the provider's fragment does.
                val viewModelStore = (ownerProvider as SettingsFragmentProvider).fragment.viewModelStore
                // Extras come from MoreFragment while the store comes from the provider's
                // fragment, so the two sources can differ, unlike in the activity-based branches.
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(SettingsViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            16 -> {
                val fr = fragment as ManualPayFragment
                // The store belongs to the provider's host rather than to ManualPayFragment, so
                // the lifetime of MakePaymentViewModel follows that host.
                val viewModelStore = (ownerProvider as CardManagerFragmentProvider).host.viewModelStore
                val defaultViewModelCreationExtras = fr.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(MakePaymentViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            18 -> {
                // Branches 18, 20 to 28 and the else branch all resolve BeneficialOwnerViewModel
                // into their activity's store, so these screens share one store within an
                // activity, while each cast checks a different fragment and provider pair.
                val fr = fragment as MsaApplicationSubmissionFragment
                val activity = (ownerProvider as SubmissionFragmentLambda).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            20 -> {
                val fr = fragment as MsaBusinessAddressFragment
                val activity = (ownerProvider as BusinessAddressLambda).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            21 -> {
                val fr = fragment as MsaBusinessInfoFragment
                val activity = (ownerProvider as BusinessInfoLambda).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            22 -> {
                val fr = fragment as MsaCardCustomizationFragment
                val activity = (ownerProvider as CardCustomizationLambda).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            24 -> {
                val fr = fragment as MsaProductSelectorFragment
                val activity = (ownerProvider as ProductSelectorLambda).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            25 -> {
                val fr = fragment as MsaDoYouOwnFragment
                val activity = (ownerProvider as DoYouOwnFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            26 -> {
                val fr = fragment as MsaOwnerAddressFragment
                val activity = (ownerProvider as OwnerAddressFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            27 -> {
                val fr = fragment as MsaOwnerInfoFragment
                val activity = (ownerProvider as OwnerInfoFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            28 -> {
                val fr = fragment as MsaTotalOwnersFragment
                val activity = (ownerProvider as TotalOwnersFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
            else -> {
                // This branch is reached for indexes such as 0, 19, 23 or -1, and for those
                // indexes the fragment must be an MsaOwnerIdentityFragment2 and the provider an
                // OwnersFragmentProvider. Otherwise one of these two casts throws
                // ClassCastException.
                val fr = fragment as MsaOwnerIdentityFragment2
                val activity = (ownerProvider as OwnersFragmentProvider).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = fr.getKoinScope()
                // No qualifier or key is passed, so every branch relies on the default key that
                // resolveViewModel uses for the requested class.
                resolveViewModel(BeneficialOwnerViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
            }
        }
    }
}
