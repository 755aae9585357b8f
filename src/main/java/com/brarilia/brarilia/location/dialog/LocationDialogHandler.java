/*
 * Runs one of three click actions for MapLocationRequiredDialog, chosen by the int given at
 * construction. Codes 0 and 1 both first check whether location permissions are granted. Without
 * them, 0 logs a view event and launches the permission request, while 1 logs an event and opens
 * the app's system settings. With them, both ask for location services. Any other code closes the
 * dialog through dismissWithEvent, and a code-2 instance is the callback the location services
 * request receives, so that callback closes the dialog.
 */
package com.brarilia.brarilia.location.dialog;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.OpenAppSettingsEvent;
import com.brarilia.brarilia.analytics.ViewLocationPermission;
import com.brarilia.brarilia.common.utils.AppUtils;
import com.brarilia.brarilia.extensions.ContextExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions of MapLocationRequiredDialog.
 */
public final class LocationDialogHandler implements Function0<Unit> {

    /**
     * Selects which action invoke() runs.
     */
    public final int type;

    public final MapLocationRequiredDialog dialog;

    public LocationDialogHandler(MapLocationRequiredDialog mapLocationRequiredDialog, int i) {
        this.type = i;
        this.dialog = mapLocationRequiredDialog;
    }

    @Override
    public final Unit invoke() {
        int i = this.type;
        MapLocationRequiredDialog mapLocationRequiredDialog = this.dialog;
        switch (i) {
            case 0:
                if (!com.brarilia.brarilia.extensions.FragmentExKt.arePermissionsForLocationGranted(mapLocationRequiredDialog)) {
                    AnalyticsManager analyticsManager = mapLocationRequiredDialog.getEventLogger();
                    analyticsManager.track(ViewLocationPermission.viewLocationPermission);
                    // A null launcher means no request is made, and the tap only logs the event.
                    ActivityResultLauncher<String[]> cVar = mapLocationRequiredDialog.permissionLauncher;
                    if (cVar != null) {
                        cVar.launch(AppUtils.INSTANCE.getLocationPermissions(), null);
                    }
                } else {
                    // The code-2 instance handed over dismisses the dialog when run; the lambda
                    // forwards any resolver it receives to onLocationServicesOff.
                    com.brarilia.brarilia.extensions.FragmentExKt.requestLocationServices(mapLocationRequiredDialog, new LocationDialogHandler(mapLocationRequiredDialog, 2), resolver -> {
                        mapLocationRequiredDialog.onLocationServicesOff(resolver);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            case 1:
                if (!com.brarilia.brarilia.extensions.FragmentExKt.arePermissionsForLocationGranted(mapLocationRequiredDialog)) {
                    AnalyticsManager analyticsManager2 = mapLocationRequiredDialog.getEventLogger();
                    analyticsManager2.track(OpenAppSettingsEvent.openAppSettings);
                    // getActivity returns null while the dialog is detached, so settings open only
                    // when a host activity exists.
                    FragmentActivity hostFragmentActivity = mapLocationRequiredDialog.getActivity();
                    if (hostFragmentActivity != null) {
                        ContextExtensionsKt.openAppSettings(hostFragmentActivity);
                    }
                } else {
                    // Same fallback as case 0.
                    com.brarilia.brarilia.extensions.FragmentExKt.requestLocationServices(mapLocationRequiredDialog, new LocationDialogHandler(mapLocationRequiredDialog, 2), resolver -> {
                        mapLocationRequiredDialog.onLocationServicesOff(resolver);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            default:
                // Reached for code 2 and for any value other than 0 or 1.
                mapLocationRequiredDialog.dismissWithEvent();
                return Unit.INSTANCE;
        }
    }
}
