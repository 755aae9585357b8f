/*
 * Handles the two buttons of ConfirmMemberLockDialogFragment. Variant 0 records a cancel in
 * analytics and closes the dialog. Any other variant records a confirm, starts the card lock in
 * the view model's scope and then closes the dialog. The lock runs as a coroutine on the IO
 * dispatcher and is handed to the view model under the name "lock". Its completion handler posts
 * FleetUpdatedEvent to FleetEventBus.
 */
package com.brarilia.brarilia.fleet.fragment;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.CancelLockCard;
import com.brarilia.brarilia.analytics.ConfirmLockCard;
import com.brarilia.brarilia.fleet.FleetMemberActivity;
import com.brarilia.brarilia.fleet.event.FleetEventBus;
import com.brarilia.brarilia.fleet.event.FleetUpdatedEvent;
import com.brarilia.brarilia.fleet.viewmodel.FleetMemberViewModel;
import com.brarilia.brarilia.fleet.viewmodel.LockMemberCardAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FleetLockAction implements Function0 {
    public final int variant;
    public final ConfirmMemberLockDialogFragment fragment;

    /**
     * Variant selects the branch in invoke: 0 means cancel, and any other value means confirm.
     */
    public FleetLockAction(ConfirmMemberLockDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ConfirmMemberLockDialogFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    // Lock cancelled
                    ((AnalyticsManager) fragment.analytics.getValue()).track(CancelLockCard.cancelLockCard);
                    fragment.dismiss();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Lock confirmed: lock the card on the IO dispatcher and notify the fleet screens
                    ((AnalyticsManager) fragment.analytics.getValue()).track(ConfirmLockCard.confirmLockCard);
                    FleetLockListener listener = fragment.listener;
                    if (listener != null) {
                        // The listener must be a FleetMemberActivity, because any other
                        // FleetLockListener makes this cast throw ClassCastException.
                        FleetMemberViewModel viewModel = ((FleetMemberActivity) listener).getViewModel();
                        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        kotlinx.coroutines.Job lockJob = BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (s, continuation) -> new LockMemberCardAction(viewModel).invoke(continuation));
                        // Posted once the lock job completes, so observers refresh after the lock.
                        lockJob.invokeOnCompletion(cause -> {
                            // Completion handlers also run when the job is cancelled or fails, so
                            // the event is posted even when the lock did not succeed.
                            FleetEventBus.INSTANCE.postEvent(FleetUpdatedEvent.INSTANCE);
                            return Unit.INSTANCE;
                        });
                        viewModel.launchJob("lock", lockJob);
                    }
                    // The dialog is dismissed whether or not a listener was set, so a confirm
                    // always closes it.
                    fragment.dismiss();
                    return Unit.INSTANCE;
                }
        }
    }
}
