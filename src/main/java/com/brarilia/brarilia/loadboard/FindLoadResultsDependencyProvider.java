/*
 * Gives FindLoadResultsActivity one of two lazily built objects through invoke, picked by the kind
 * given at construction. Kind 0 fetches AnalyticsManager from the activity's Koin scope. Every
 * other kind asks Koin's resolveViewModel for LoadBoardViewModel, using the activity's
 * ViewModelStore, default creation extras and scope, so the instance lives in that store.
 */
package com.brarilia.brarilia.loadboard;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FindLoadResultsDependencyProvider implements Function0 {
	/**
	 * Only 0 selects the analytics lookup; any other number, such as 2, falls to the default
	 * branch.
	 */
	public final int kind;
	public final FindLoadResultsActivity activity;

	public FindLoadResultsDependencyProvider(FindLoadResultsActivity findLoadResultsActivity, int i) {
		this.kind = i;
		this.activity = findLoadResultsActivity;
	}

	@Override
	public final Object invoke() {
		// 0: analytics manager, otherwise the view model
		switch (this.kind) {
			case 0:
				FindLoadResultsActivity findLoadResultsActivity = this.activity;
				return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(findLoadResultsActivity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
			default:
				ComponentActivity componentActivity = this.activity;
				// Must not run before onCreate: ComponentActivity throws IllegalStateException for
				// this call until the activity is attached to its Application.
				ViewModelStore viewModelStore = componentActivity.getViewModelStore();
				androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
				org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity);
				KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(LoadBoardViewModel.class);
				return org.koin.viewmodel.GetViewModelKt.resolveViewModel(orCreateKotlinClass, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
		}
	}
}
