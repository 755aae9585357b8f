/*
 * Moves a transition-registration failure onto the TaskRunner. run reads the tracker and the
 * requested set from the listener and forwards the exception's message to the tracker's
 * transitions-failed notification.
 */
package com.alvotia.core;

public class FailureRunnable implements Runnable {
    private final TransitionFailureListener listener;
    private final Exception exception;

    public FailureRunnable(TransitionFailureListener listener, Exception exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        ActivityTracker.forwardTransitionsFailure(listener.activityTracker, listener.transitions, exception.getMessage());
    }
}
