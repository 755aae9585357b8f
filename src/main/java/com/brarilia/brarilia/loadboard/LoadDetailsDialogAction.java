/*
 * A Function0 that opens one of two dialogs over LoadDetailsActivity, chosen by the kind set at
 * construction. Kind 0 shows MestimateExplainerDialog. Any other value records a TapAiBanner event
 * and then opens CallDialog for the load-details source.
 */
package com.brarilia.brarilia.loadboard;

import com.brarilia.brarilia.analytics.LoadDetailsEvent;
import com.brarilia.brarilia.analytics.TapAiBanner;
import com.brarilia.brarilia.loadboard.dialog.CallDialog;
import com.brarilia.brarilia.loadboard.dialog.MestimateExplainerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadDetailsDialogAction implements Function0 {
	public final int kind;
	public final LoadDetailsActivity activity;

	public LoadDetailsDialogAction(LoadDetailsActivity loadDetailsActivity, int i) {
		this.kind = i;
		this.activity = loadDetailsActivity;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		LoadDetailsActivity loadDetailsActivity = this.activity;
		// 0: estimate explainer dialog, otherwise the call dialog
		switch (i) {
			case 0:
				LoadDetailsActivity.Companion.getClass();
				MestimateExplainerDialog.Companion.getClass();
				// The tag lets the fragment manager find this dialog later. show() commits a
				// transaction, which throws IllegalStateException once the activity's state has
				// been saved.
				new MestimateExplainerDialog().show(loadDetailsActivity.getSupportFragmentManager(), "MestimateDialog");
				return Unit.INSTANCE;
			default:
				LoadDetailsActivity.Companion.getClass();
				// Tracking runs before the dialog is shown, so the event is sent even if show()
				// then throws.
				loadDetailsActivity.getAnalytics().track(new TapAiBanner(LoadDetailsEvent.loadDetails));
				CallDialog.Companion.getClass();
				CallDialog.Companion.newInstance(LoadDetailsEvent.loadDetails).show(loadDetailsActivity.getSupportFragmentManager(), "CallAiDialog");
				return Unit.INSTANCE;
		}
	}
}
