package com.brarilia.brarilia.location.dialog;

/**
 * Callbacks of a location dialog.
 */
public interface LocationDialogView {

    /**
     * Takes no arguments, so the implementer must hold any needed state.
     */
    void onCancelClicked();

    void onAllowClicked();
}
