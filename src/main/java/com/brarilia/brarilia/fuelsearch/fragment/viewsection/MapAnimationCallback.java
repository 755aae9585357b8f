/*
 * Marks the map section as needing a refresh once a camera animation ends, whether it finishes or
 * is cancelled.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment;

public final class MapAnimationCallback implements GoogleMap.CancelableCallback {

    @NonNull
    public final FindFuelFragment fragment;

    @NonNull
    public final MapSectionController mapState;

    public MapAnimationCallback(
            @NonNull FindFuelFragment fragment,
            @NonNull MapSectionController mapState
    ) {
        this.fragment = fragment;
        this.mapState = mapState;
    }

    @Override
    public void onFinish() {
        var view = fragment.getView();
        if (view != null) {
            // On finish the flag is set 50 ms later through the fragment view's message queue.
            // With no view it is set at once, so the refresh still happens.
            view.postDelayed(() -> mapState.setShouldRefresh(true), 50L);
        } else {
            mapState.setShouldRefresh(true);
        }
    }

    @Override
    public void onCancel() {
        // A cancelled animation sets the flag immediately, with no delay.
        mapState.setShouldRefresh(true);
    }
}
