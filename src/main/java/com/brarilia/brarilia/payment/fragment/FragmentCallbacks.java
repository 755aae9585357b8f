/*
 * Callbacks for refresh and retry, with onDismiss defaulting to a no-op.
 */
package com.brarilia.brarilia.payment.fragment;

public interface FragmentCallbacks {

    void onRefresh();

    void onRetry();

    default void onDismiss() {
    }
}
