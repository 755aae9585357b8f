/*
 * Forwards the subscriber's two dispatch hooks unchanged to the abstract onResult and onError, so
 * subclasses implement only those two.
 */
package com.alvotia.core;

public abstract class GeofenceCallback extends EventSubscriber<Session2> {

    public GeofenceCallback(LifecycleComponent owner) {
        super(owner);
    }

    @Override
    public void dispatchResult(Session2 result) {
        onResult(result);
    }

    @Override
    public void dispatchError(ResultStatus status) {
        onError(status);
    }

    public abstract void onResult(Session2 result);

    public abstract void onError(ResultStatus status);
}
