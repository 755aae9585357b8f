/*
 * A no-argument Kotlin function bound to an ActionDialogFragment; invoking it triggers one of the
 * fragment's two actions and returns Unit.
 */
package com.brarilia.brarilia.loadboard.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the primary action of the dialog for {@code id} 0, otherwise the secondary one.
 */
public final class DialogAction implements Function0 {
    public final int id;
    public final ActionDialogFragment fragment;

    public DialogAction(ActionDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        ActionDialogFragment actionDialogFragment = this.fragment;
        // Only id 0 selects onPrimaryAction. Every other id, including negatives, runs
        // onSecondaryAction, so id 1 and id 9 behave the same.
        switch (id) {
            case 0:
                {
                    actionDialogFragment.onPrimaryAction();
                    return Unit.INSTANCE;
                }
            default:
                {
                    actionDialogFragment.onSecondaryAction();
                    return Unit.INSTANCE;
                }
        }
    }
}
