/*
 * Callback that closes an EmailWarningDialogFragment when invoked. Type 0 also notifies the
 * dialog's DismissListener after dismissing, while any other type only dismisses. Both paths
 * return Unit, as a Kotlin Function0 expects.
 */
package com.brarilia.brarilia.login.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

        public final EmailWarningDialogFragment dialog;
        public final int type;

        public DismissAction(EmailWarningDialogFragment dialog, int i) {
            this.type = i;
            this.dialog = dialog;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            switch (type) {
                case 0: {
                    FragmentCompanion companion = EmailWarningDialogFragment.Companion;
                    // Dismissal is requested before the listener runs, so the listener is told
                    // only after the close has started.
                    dialog.dismiss();
                    DismissListener dismissListener = dialog.getDialogListener();
                    // The listener is optional; with none set the dialog closes silently.
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Any type other than 0 closes the dialog without calling the listener.
                    FragmentCompanion companion = EmailWarningDialogFragment.Companion;
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            }
        }
    }
