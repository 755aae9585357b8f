/*
 * Switches the fuel screen's map mode when a tab is picked in the mode TabLayout. It compares the
 * picked position with the tab position held in the host's map mode state and ignores a repeat.
 * For a new tab it sets pendingWeighStations on the host, then calls selectMapMode with the
 * matching MapMode and shows or hides weigh stations. On API 29 and up, the weigh tab first checks
 * the background location permission; without it the view model is set to weigh mode and an
 * explainer dialog is shown instead.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import com.brarilia.brarilia.domain.session.entity.MapMode;
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState;
import com.brarilia.brarilia.weighstations.fragment.WeighStationsBackgroundLocationExplainerFullScreenDialog;

public final class MapModeTabListener implements TabLayout.OnTabSelectedListener {

    @NonNull
    public final MapModeController host;

    public MapModeTabListener(@NonNull MapModeController host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // Tab positions: 0 = fuel, 1 = park, 2 = weigh stations
        if (tab == null) {
            return;
        }
        var index = tab.getPosition();
        var state = host.mapModeState;
        var fragment = host.fuelFragment;
        // Picking the tab the state already holds changes nothing, so neither the flag nor the
        // mode moves.
        if (index == state.getTabPosition()) {
            return;
        }
        // Set for every new position, including any position above 2, which then changes nothing
        // else.
        host.pendingWeighStations = true;
        if (index == 1) {
            host.selectMapMode(index, MapMode.PARK);
            host.showWeighStations(false);
        } else if (index == 2) {
            // From API 29 the weigh tab needs the background location permission; below that it
            // is selected directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (com.brarilia.brarilia.extensions.FragmentExKt.isPermissionGranted(fragment, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    host.selectMapMode(index, MapMode.WEIGH);
                    host.hideWeighStations();
                } else {
                    // Without the permission only the view model is updated and neither
                    // selectMapMode nor the weigh station calls run. The dialog goes to the child
                    // fragment manager under the tag BackgroundLocationExplainer.
                    fragment.getViewModel().setMapMode(MapMode.WEIGH, MapModeState.WeighStation.INSTANCE);
                    new WeighStationsBackgroundLocationExplainerFullScreenDialog()
                            .show(fragment.getChildFragmentManager(), "BackgroundLocationExplainer");
                }
            } else {
                host.selectMapMode(index, MapMode.WEIGH);
                host.hideWeighStations();
            }
        } else if (index == 0) {
            host.selectMapMode(index, MapMode.FUEL);
            host.showWeighStations(true);
        }
    }

    /**
     * Only selection changes the mode; unselect and reselect events do nothing.
     */
    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }
}
