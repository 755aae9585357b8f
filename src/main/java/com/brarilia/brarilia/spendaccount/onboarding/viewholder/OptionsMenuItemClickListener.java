/*
 * Handles taps in an owner's popup menu by turning the edit and delete items into row objects that
 * wrap the same OwnerSummary and passing them to a callback. The variant chosen at construction
 * decides which row types are built: variant 0 uses OwnerSectionRow and OwnerActionRow, and any
 * other value uses OwnerNoteRow and OwnerEditRow.
 */
package com.brarilia.brarilia.spendaccount.onboarding.viewholder;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.spendaccount.model.OwnerSummary;
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerActionRow;
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerEditRow;
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerNoteRow;
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerSectionRow;

import kotlin.jvm.functions.Function1;

public final class OptionsMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int variant;
    /**
     * May be null; clicks are still reported as handled while nothing is forwarded.
     */
    public final Function1 onAction;
    public final OwnerSummary owner;

    public OptionsMenuItemClickListener(Function1 function1, OwnerSummary ownerSummary, int i) {
        this.variant = i;
        this.onAction = function1;
        this.owner = ownerSummary;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.variant) {
            case 0:
                int itemId = menuItem.getItemId();
                Function1 function1 = this.onAction;
                OwnerSummary ownerSummary = this.owner;
                // Compared with if/else rather than switch, so it works whether or not resource
                // ids are compile-time constants.
                if (itemId == R.id.option_edit) {
                    if (function1 != null) {
                        function1.invoke(new OwnerSectionRow(ownerSummary));
                    }
                } else if (itemId == R.id.option_delete) {
                    if (function1 != null) {
                        function1.invoke(new OwnerActionRow(ownerSummary));
                    }
                } else {
                    // Returning false leaves items other than edit and delete unconsumed, so
                    // PopupMenu can pass them on to other handling.
                    return false;
                }
                // Returns true for edit or delete even when onAction is null, so the click counts
                // as consumed in either case.
                return true;
            default:
                // For example, with variant 1 a tap on option_delete calls onAction with an
                // OwnerEditRow that wraps this owner.
                int itemId2 = menuItem.getItemId();
                Function1 function12 = this.onAction;
                OwnerSummary ownerSummary2 = this.owner;
                if (itemId2 == R.id.option_edit) {
                    if (function12 != null) {
                        function12.invoke(new OwnerNoteRow(ownerSummary2));
                    }
                } else if (itemId2 == R.id.option_delete) {
                    if (function12 != null) {
                        function12.invoke(new OwnerEditRow(ownerSummary2));
                    }
                } else {
                    return false;
                }
                return true;
        }
    }
}
