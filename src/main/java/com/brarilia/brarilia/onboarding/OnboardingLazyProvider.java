/*
 * Backs many lazy properties across payment, rewards, spend account, truck stop, navigation and
 * verification screens with one Function0, chosen by the id fixed at construction. Each case casts
 * target to the type it expects, so pairing an id with the wrong target fails with a
 * ClassCastException on the first invoke. A case either asks the target's Koin scope for an
 * instance, resolves a view model through an activity's ViewModelStore, returns the target or its
 * host activity, or, for ids outside 0 to 17, reads every StateFlow in a list.
 */
package com.brarilia.brarilia.onboarding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.base.EnvironmentManagerImpl;
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSetUpFragment;
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSuccessFragment;
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel;
import com.brarilia.brarilia.payment.fragment.BankAccountSelectorFragment;
import com.brarilia.brarilia.plaid.PlaidFragment;
import com.brarilia.brarilia.referral.fragment.ReferralDialogFragment;
import com.brarilia.brarilia.rewards.DollarPointRewardsActivity;
import com.brarilia.brarilia.rewards.RedeemRewardsActivity;
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel;
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountApplicationFragment;
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaCardShippingFragment;
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaIntroFragment;
import com.brarilia.brarilia.spendaccount.transactions.MsaTransactionsListFragment;
import com.brarilia.brarilia.truckstop.TruckStopFullScreenMapActivity;
import com.brarilia.brarilia.truckstop.fragment.TruckSafeNavigationDialogFragment;
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel;
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationEducationalFragment;
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationTabFragment;
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TruckStopArrivedFragment;
import com.brarilia.brarilia.verification.RequestVerificationCodeActivity;
import com.brarilia.brarilia.verification.viewmodel.PhoneVerificationViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.StateFlow;

import org.koin.core.scope.Scope;

/**
 * Shared lazy initializer: depending on {@link #id} it resolves a Koin
 * dependency or view model for {@link #target}, returns the owning activity
 * or fragment, or snapshots the values of a list of state flows.
 */
public final class OnboardingLazyProvider implements Function0 {
  /**
   * Selects the branch in invoke; 0 to 17 are matched explicitly, and anything else, including
   * negatives, takes the flow snapshot branch.
   */
  public final int id;
  /**
   * Holds an activity, a fragment or a list of StateFlow, whichever the chosen id casts it to; the
   * field is final and is only read here.
   */
  public final Object target;

  public OnboardingLazyProvider(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (id) {
      case 0:
        {
          // Cases 0, 6 and 7 resolve through the activity's ViewModelStore, so repeated calls for
          // one activity return the instance already stored there.
          ComponentActivity activity = (PaymentSelectorActivity) this.target;
          ViewModelStore viewModelStore = activity.getViewModelStore();
          CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
          Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
          return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PaymentSelectorViewModel.class),
              viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
      case 1:
        // Plain Koin scope lookups like this one and cases 2, 4, 10, 13 and 14 return whatever the
        // Koin definition yields, without using any ViewModelStore.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((PaymentSelectorSetUpFragment) this.target)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      case 2:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((PaymentSelectorSuccessFragment) this.target)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      case 3:
        // requireActivity throws IllegalStateException when the fragment is not attached, so cases
        // 3, 8 and 9 must run only while it is attached.
        return ((BankAccountSelectorFragment) this.target).requireActivity();
      case 4:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((PlaidFragment) this.target)
            .get(Reflection.getOrCreateKotlinClass(EnvironmentManagerImpl.class), null, null);
      case 5:
        // Cases 5, 11, 15 and 16 return the target itself, unchanged, after a cast that checks its
        // type.
        return (ReferralDialogFragment) this.target;
      case 6:
        {
          ComponentActivity activity = (DollarPointRewardsActivity) this.target;
          ViewModelStore viewModelStore = activity.getViewModelStore();
          CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
          Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
          // Cases 6 and 7 resolve the same RewardsViewModel class, but each one looks it up in its
          // own activity's store.
          return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RewardsViewModel.class),
              viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
      case 7:
        {
          ComponentActivity activity = (RedeemRewardsActivity) this.target;
          ViewModelStore viewModelStore = activity.getViewModelStore();
          CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
          Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
          return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RewardsViewModel.class),
              viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
      case 8:
        return ((SpendAccountApplicationFragment) this.target).requireActivity();
      case 9:
        return ((MsaCardShippingFragment) this.target).requireActivity();
      case 10:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((MsaIntroFragment) this.target)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      case 11:
        return (MsaTransactionsListFragment) this.target;
      case 12:
        // Cases 12 and 17 fetch a view model with a plain scope get rather than resolveViewModel,
        // so this call does not place it in the activity's ViewModelStore.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((TruckStopFullScreenMapActivity) this.target)
            .get(Reflection.getOrCreateKotlinClass(TruckStopViewModel.class), null,
            null);
      case 13:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((TruckSafeNavigationDialogFragment) this.target)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      case 14:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((NavigationEducationalFragment) this.target)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      case 15:
        return (NavigationTabFragment) this.target;
      case 16:
        return (TruckStopArrivedFragment) this.target;
      case 17:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((RequestVerificationCodeActivity) this.target)
            .get(Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class), null,
            null);
      default:
        {
          // Snapshot of the current value of every state flow in the list.
          Iterable flows = (List) this.target;
          ArrayList list = new ArrayList<>(CollectionsKt.m(flows));
          // Reads each flow's value at the moment of the call, in list order. Later emissions are
          // not reflected, and an empty list yields an empty result.
          for (StateFlow flow : (Iterable<StateFlow>) flows) {
            list.add(flow.getValue());
          }
          // For two flows currently holding 3 and 5, the result is [3, 5], a new list separate
          // from the working ArrayList.
          return CollectionsKt.toList(list);
        }
    }
  }
}
