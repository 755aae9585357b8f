package com.brarilia.brarilia.loadboard;

import androidx.lifecycle.i1;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.account.VerifyCarrierInfoActivity;
import com.brarilia.brarilia.account.VerifyCarrierInfoCompanion;
import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.TapEditCarrierInfo;
import com.brarilia.brarilia.authentication.viewmodel.ViewModelCoroutineAction;
import com.brarilia.brarilia.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0;

/**
 * Holds two unrelated screen actions in one class. Any kind other than 0 opens the carrier info
 * screen.
 */
public final class LoadBoardDefaultsAction implements Function0 {
	public final int kind;
	public final LoadBoardDefaultsActivity activity;

	public LoadBoardDefaultsAction(LoadBoardDefaultsActivity loadBoardDefaultsActivity, int i) {
		this.kind = i;
		this.activity = loadBoardDefaultsActivity;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		LoadBoardDefaultsActivity loadBoardDefaultsActivity = this.activity;
		// 0: save the defaults, otherwise open the carrier info screen
		switch (i) {
			case 0:
				LoadBoardDefaultsActivity.Companion.getClass();
				BaseViewModel jobsViewModel = loadBoardDefaultsActivity.getJobsViewModel();
				kotlinx.coroutines.CoroutineScope viewModelScope = i1.i(jobsViewModel);
				kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
				// The save is registered under the key "saveDefaults" and runs asynchronously. The
				// screen is not finished here, so the user stays on it until they leave.
				jobsViewModel.launchJob("saveDefaults", g0.q(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), null, new ViewModelCoroutineAction(jobsViewModel, null, 15), 2));
				return Unit.INSTANCE;
			default:
				((AnalyticsManager) loadBoardDefaultsActivity.analytics.getValue()).track(TapEditCarrierInfo.INSTANCE);
				// The action_done string resource and false are passed unchanged into the intent
				// for the carrier info screen.
				int i2 = R.string.action_done;
				VerifyCarrierInfoActivity.Companion.getClass();
				loadBoardDefaultsActivity.startActivity(VerifyCarrierInfoCompanion.createIntent(i2, loadBoardDefaultsActivity, false));
				return Unit.INSTANCE;
		}
	}
}
