/*
 * Tells a GridLayoutManager how many columns each row of the truck stop details list takes. It
 * decides by asking the activity's details adapter for the item's view type.
 */
package com.brarilia.brarilia.truckstop;

import androidx.recyclerview.widget.GridLayoutManager;

public final class TruckStopSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TruckStopDetailsActivity activity;
    public final GridLayoutManager gridManager;

    public TruckStopSpanSizeLookup(TruckStopDetailsActivity truckStopDetailsActivity, GridLayoutManager gridLayoutManager) {
        this.activity = truckStopDetailsActivity;
        this.gridManager = gridLayoutManager;
    }

    // Items of view type 0 span the whole row; all others take one cell.
    @Override
    public final int getSpanSize(int i) {
        if (this.activity.getDetailsAdapter().getItemViewType(i) == 0) {
            // The span count is read on every call, so it follows later changes to the grid. For
            // example, with span count 2, a view type 0 item returns 2 and a view type 3 item
            // returns 1.
            return this.gridManager.getSpanCount();
        }
        return 1;
    }
}
