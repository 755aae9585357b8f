/*
 * Handles the two buttons of PauseMemberDialogFragment. Variant 0 logs a cancelled pause and
 * dismisses the dialog. Any other variant logs the confirmation, starts PauseFleetMemberAction as
 * a coroutine on the IO dispatcher inside the view model scope and then dismisses the dialog. The
 * job is passed to the view model under the name "pause". When the job finishes, FleetUpdatedEvent
 * is posted to FleetEventBus so listeners on that bus can reload.
 */
package com.brarilia.brarilia.fleet.fragment;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.CancelPauseAccount;
import com.brarilia.brarilia.analytics.ConfirmPauseAccount;
import com.brarilia.brarilia.fleet.FleetMemberActivity;
import com.brarilia.brarilia.fleet.event.FleetEventBus;
import com.brarilia.brarilia.fleet.event.FleetUpdatedEvent;
import com.brarilia.brarilia.fleet.viewmodel.FleetMemberViewModel;
import com.brarilia.brarilia.fleet.viewmodel.PauseFleetMemberAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FleetPauseAction implements Function0 {
    public final int variant;
    public final PauseMemberDialogFragment fragment;

    /**
     * Variant picks the invoke branch: 0 is cancel, and every other value is confirm.
     */
    public FleetPauseAction(PauseMemberDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        PauseMemberDialogFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    // Pause cancelled
                    ((AnalyticsManager) fragment.analytics.getValue()).track(CancelPauseAccount.cancelPauseAccount);
                    fragment.dismiss();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Pause confirmed: pause the member on the IO dispatcher and notify the fleet screens
                    ((AnalyticsManager) fragment.analytics.getValue()).track(ConfirmPauseAccount.INSTANCE);
                    FleetPauseListener listener = fragment.listener;
                    if (listener != null) {
                        // Only a FleetMemberActivity can be the listener here; another
                        // FleetPauseListener implementation would throw ClassCastException at this
                        // cast.
                        FleetMemberViewModel viewModel = ((FleetMemberActivity) listener).getViewModel();
                        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        kotlinx.coroutines.Job pauseJob = BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (s, continuation) -> new PauseFleetMemberAction(viewModel).invoke(continuation));
                        // Posted once the pause job completes, so observers refresh after the pause.
                        pauseJob.invokeOnCompletion(cause -> {
                            // The completion handler fires on normal end, cancellation or failure
                            // alike, so this event does not prove the pause succeeded.
                            FleetEventBus.INSTANCE.postEvent(FleetUpdatedEvent.INSTANCE);
                            return Unit.INSTANCE;
                        });
                        viewModel.launchJob("pause", pauseJob);
                    }
                    // Dismissal sits outside the listener check, so the dialog closes even when no
                    // listener is attached.
                    fragment.dismiss();
                    return Unit.INSTANCE;
                }
        }
    }
}
