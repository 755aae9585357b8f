/*
 * Handles the failure callback of a transition registration and keeps the tracker and the
 * requested activity set so the set can be handed back to the listener. If the tracker has a
 * TaskRunner when the failure arrives, it posts a FailureRunnable; otherwise it forwards the
 * failure at once on the callback's thread.
 */
package com.alvotia.core;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;

public class TransitionFailureListener implements OnFailureListener {

    public final ActivityTracker activityTracker;
    /**
     * This is the set passed to requestTransitions, kept by reference.
     */
    public final Set transitions;

    public TransitionFailureListener(ActivityTracker activityTracker, Set transitions) {
        this.activityTracker = activityTracker;
        this.transitions = transitions;
    }

    @Override
    public void onFailure(final Exception e) {
        if (ActivityTracker.getRunner(activityTracker) != null) {
            ActivityTracker.getRunner(activityTracker).execute(new FailureRunnable(this, e));
        } else {
            ActivityTracker.forwardTransitionsFailure(activityTracker, transitions, e.getMessage());
        }
    }
}
