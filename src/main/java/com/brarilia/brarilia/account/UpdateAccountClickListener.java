/*
 * Forwards a view click to the stored action by calling its invoke with the clicked view.
 */
package com.brarilia.brarilia.account;

import android.view.View;

import androidx.compose.material.a4;

public final class UpdateAccountClickListener implements View.OnClickListener {
    public final a4 action;
    /**
     * Id 0 and every other id pass the same view to the same action, so the id changes nothing
     * about the call made.
     */
    public final int $id$;

    public UpdateAccountClickListener(a4 a4Var, int i) {
        this.$id$ = i;
        this.action = a4Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id$) {
            case 0:
                int i = UpdateAccountActivity.DEFAULT_VALUE;
                this.action.invoke(view);
                return;
            default:
                int i2 = UpdateAccountActivity.DEFAULT_VALUE;
                this.action.invoke(view);
                return;
        }
    }
}
