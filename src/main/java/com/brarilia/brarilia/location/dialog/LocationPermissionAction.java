/*
 * Runs one of two actions for LocationRequiredExplainerFragment, chosen by the int given at
 * construction. Code 0 checks location permissions. Without them, it logs a view event and
 * launches the permission request. With them, it asks for location services and hands over a
 * code-1 instance as a callback. Any other code logs acceptance and tells the fragment's listener
 * to dismiss, so the code-1 callback ends the flow through that listener.
 */
package com.brarilia.brarilia.location.dialog;

import com.brarilia.brarilia.analytics.AcceptLocationPermission;
import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.ViewLocationPermission;
import com.brarilia.brarilia.common.utils.AppUtils;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions of LocationRequiredExplainerFragment.
 */
public final class LocationPermissionAction implements Function0<Unit> {

    /**
     * Selects which action invoke() runs.
     */
    public final int cellId;

    public final LocationRequiredExplainerFragment dialog;

    public LocationPermissionAction(LocationRequiredExplainerFragment locationRequiredExplainerFragment, int i) {
        this.cellId = i;
        this.dialog = locationRequiredExplainerFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.cellId;
        LocationRequiredExplainerFragment locationRequiredExplainerFragment = this.dialog;
        switch (i) {
            case 0:
                if (!com.brarilia.brarilia.extensions.FragmentExKt.arePermissionsForLocationGranted(locationRequiredExplainerFragment)) {
                    AnalyticsManager analyticsManager = (AnalyticsManager) locationRequiredExplainerFragment.analyticsTracker.getValue();
                    analyticsManager.track(ViewLocationPermission.viewLocationPermission);
                    // A null launcher means the permission request is skipped, and only the event
                    // is logged.
                    ActivityResultLauncher<String[]> cVar = locationRequiredExplainerFragment.permissionLauncher;
                    if (cVar != null) {
                        cVar.launch(AppUtils.INSTANCE.getLocationPermissions(), null);
                    }
                } else {
                    // The lambda forwards any resolver it receives to the fragment's
                    // onLocationServicesOff.
                    com.brarilia.brarilia.extensions.FragmentExKt.requestLocationServices(locationRequiredExplainerFragment, new LocationPermissionAction(locationRequiredExplainerFragment, 1), resolver -> {
                        locationRequiredExplainerFragment.onLocationServicesOff(resolver);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            default:
                ((AnalyticsManager) locationRequiredExplainerFragment.analyticsTracker.getValue()).track(AcceptLocationPermission.INSTANCE);
                LocationSheetCallback locationSheetCallback = locationRequiredExplainerFragment.listener;
                // Without a listener, acceptance is still tracked, but nothing is dismissed.
                if (locationSheetCallback != null) {
                    locationSheetCallback.onDismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
