/*
 * Long-click listener whose target type depends on kind: kind 0 treats the target as an optional
 * callback and passes it the long-click action; other kinds cast the target to a text cell view
 * and return the result of its static handler.
 */
package com.brarilia.brarilia.route.view.adapter.viewholder;

import android.view.View;

import kotlin.jvm.functions.Function1;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class RouteViewHolderClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public RouteViewHolderClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    Function1 function1 = (Function1) this.target;
                    // A null callback is skipped, yet the click is still reported as handled.
                    if (function1 != null) {
                        function1.invoke(LongClickAction.instance);
                    }
                    return true;
                }
            default:
                return TextCellView.d((TextCellView) this.target, v);
        }
    }
}
