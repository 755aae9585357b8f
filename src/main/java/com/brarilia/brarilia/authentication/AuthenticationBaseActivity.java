/*
 * Base activity for authentication screens. On creation it registers a fragment callback and
 * observes two session sources, the app-wide SessionEventsProvider stream and the SessionViewModel
 * session state. Each source gets its own SessionCallback, built with this activity and a distinct
 * selector. Both observers are bound to this activity's lifecycle, so they stop when it is
 * destroyed.
 */
package com.brarilia.brarilia.authentication;

import android.os.Bundle;

import com.brarilia.brarilia.account.ObserverAdapter;
import com.brarilia.brarilia.authentication.fragment.AuthFragmentCallback;
import com.brarilia.brarilia.authentication.viewmodel.SessionViewModel;
import com.brarilia.brarilia.base.BaseActivity;
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public abstract class AuthenticationBaseActivity extends BaseActivity implements AuthFragmentCallback {

	/**
	 * Resolved through Koin on first access with LazyThreadSafetyMode.NONE, so there is no locking
	 * and it must be read from one thread. onCreate reads it, and by then the ViewModelStore and
	 * creation extras are available.
	 */
	public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> org.koin.viewmodel.GetViewModelKt.resolveViewModel(
			Reflection.getOrCreateKotlinClass(SessionViewModel.class), getViewModelStore(), null,
			getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this), null));
	/**
	 * Public and non-final, so other classes can read or set it directly.
	 */
	public boolean sessionReady;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate runs first so the activity is set up as a lifecycle owner before any
		// observer is attached. Selector 2 is used here, and 0 and 1 below.
		registerFragmentCallback(new SessionCallback(this, 2));
		// The ObserverAdapter wrapper receives a SessionCallback and the constant 8, the same as
		// the view model observer on the next line.
		SessionEventsProvider.INSTANCE.getObservable().observe(this, new ObserverAdapter(new SessionCallback(this, 0), 8));
		((SessionViewModel) viewModel.getValue()).getSessionState().observe(this, new ObserverAdapter(new SessionCallback(this, 1), 8));
	}

	/**
	 * Does nothing by default; subclasses may override it.
	 */
	public void onSessionEnded() {}
}
