/*
 * Runs a stored no-argument action when a view is clicked, with an integer type choosing how it
 * runs: types 0 and 1 call the action directly, and any other type hands both the clicked view and
 * the action to ConversationHeaderView.b instead.
 */
package com.brarilia.brarilia.extensions.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int type;

    public ActionClickListener(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                ConversationHeaderView.b(view, this.action);
                return;
        }
    }
}
