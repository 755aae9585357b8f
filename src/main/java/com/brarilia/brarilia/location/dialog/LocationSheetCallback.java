/*
 * A single no-argument callback that the explainer's accept action calls on its listener.
 */
package com.brarilia.brarilia.location.dialog;

/**
 * Listener of LocationRequiredExplainerFragment.
 */
public interface LocationSheetCallback {
    void onDismiss();
}
