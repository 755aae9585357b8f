package com.brarilia.brarilia.loadboard;


import com.brarilia.brarilia.R;
import com.brarilia.brarilia.account.VerifyCarrierInfoActivity;
import com.brarilia.brarilia.account.VerifyCarrierInfoCompanion;
import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.TapEditCarrierInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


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
				// The save runs asynchronously in the view model's own job. The screen is not
				// finished here, so the user stays on it until they leave.
				loadBoardDefaultsActivity.getViewModel().saveAll();
				return Unit.INSTANCE;
			default:
				loadBoardDefaultsActivity.getAnalytics().getValue().track(TapEditCarrierInfo.INSTANCE);
				// The action_done string resource and false are passed unchanged into the intent
				// for the carrier info screen.
				int i2 = R.string.action_done;
				VerifyCarrierInfoActivity.Companion.getClass();
				loadBoardDefaultsActivity.startActivity(VerifyCarrierInfoCompanion.createIntent(i2, loadBoardDefaultsActivity, false));
				return Unit.INSTANCE;
		}
	}
}
