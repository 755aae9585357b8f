/*
 * Builds a view model or a serializer on demand, with the case chosen by caseIndex, so one class
 * serves many lazy initializers. Cases 0 to 2 resolve BeneficialOwnerViewModel from the activity
 * that the provider's fragment belongs to, so the address, info and manage-owners screens share
 * one instance. Cases 3 to 7 resolve from a single fragment's own store. Every case casts target
 * and owner to the types it expects, so a mismatched pair throws ClassCastException when invoke
 * runs, not at construction.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners

import com.brarilia.brarilia.onboarding.OnboardingLazyProvider
import com.brarilia.brarilia.spendaccount.transactions.MsaTransactionsListFragment
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.MsaActivityPagerProvider
import com.brarilia.brarilia.truckstop.fragment.KoinLazyFactory
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniCardFragment
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopSearchViewModel
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationTabFragment
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TruckStopArrivedFragment
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.NavigationEducationViewModel
import com.brarilia.brarilia.weighstations.fragment.WeighStationFragmentProvider
import com.brarilia.brarilia.weighstations.fragment.WeighStationMiniDetailsFragment
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationViewModel
import kotlinx.serialization.KSerializer
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * Silences the warning for the cast to a function type in the last branch, which the runtime
 * cannot check.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelInitializer(private val caseIndex: Int, private val target: Any, private val owner: Any) : () -> Any {

    /**
     * Any index outside 0 to 7 falls to the final branch: owner must be a KClass, and it is passed
     * to the KClass-to-KSerializer function read from target's b field. Caching, if any, comes
     * from the ViewModelStore passed in, not from this class.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val fragment = target as MsaExtraOwnerAddressFragment
                // requireActivity throws if the provider's fragment is not attached, so invoke
                // must run after attachment.
                val activity = (owner as ExtraOwnerAddressFragmentProvider).fragment.requireActivity()
                // The store and the creation extras come from the activity; the Koin scope comes
                // from the target fragment.
                resolveViewModel(BeneficialOwnerViewModel::class, activity.viewModelStore, extras = activity.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            1 -> {
                val fragment = target as MsaExtraOwnerInfoFragment
                val activity = (owner as ExtraOwnerInfoFragmentProvider).fragment.requireActivity()
                resolveViewModel(BeneficialOwnerViewModel::class, activity.viewModelStore, extras = activity.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            2 -> {
                val fragment = target as MsaManageOwnersFragment
                val activity = (owner as ManageOwnersFragmentProvider).fragment.requireActivity()
                resolveViewModel(BeneficialOwnerViewModel::class, activity.viewModelStore, extras = activity.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            3 -> {
                val fragment = target as MsaTransactionsListFragment
                // Both target and the provider's target must be MsaTransactionsListFragment; the
                // store comes from the provider's target and the extras and scope from target.
                val viewModelStore = ((owner as OnboardingLazyProvider).target as MsaTransactionsListFragment).viewModelStore
                resolveViewModel(MsaActivityPagerProvider::class, viewModelStore, extras = fragment.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            4 -> {
                val fragment = target as TruckStopMiniCardFragment
                // Cases 4 and 6 both resolve TruckStopSearchViewModel, but each from its own
                // fragment's store, so they get separate instances.
                val viewModelStore = (owner as KoinLazyFactory).fragment.viewModelStore
                resolveViewModel(TruckStopSearchViewModel::class, viewModelStore, extras = fragment.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            5 -> {
                val fragment = target as NavigationTabFragment
                val viewModelStore = ((owner as OnboardingLazyProvider).target as NavigationTabFragment).viewModelStore
                resolveViewModel(NavigationEducationViewModel::class, viewModelStore, extras = fragment.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            6 -> {
                val fragment = target as TruckStopArrivedFragment
                val viewModelStore = ((owner as OnboardingLazyProvider).target as TruckStopArrivedFragment).viewModelStore
                resolveViewModel(TruckStopSearchViewModel::class, viewModelStore, extras = fragment.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            7 -> {
                val fragment = target as WeighStationMiniDetailsFragment
                val viewModelStore = (owner as WeighStationFragmentProvider).fragment.viewModelStore
                // Same pattern as case 4: the store comes from the provider's fragment, and the
                // extras and scope come from target.
                resolveViewModel(WeighStationViewModel::class, viewModelStore, extras = fragment.defaultViewModelCreationExtras, scope = fragment.getKoinScope())
            }
            else -> kotlinx.serialization.internal.k(
                ((target as kotlinx.serialization.internal.q).b as (KClass<*>) -> KSerializer<*>).invoke(owner as KClass<*>)
            )
        }
    }
}
