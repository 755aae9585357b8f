/*
 * Runs one of three click actions for the background location permission dialog, chosen by the int
 * given at construction: 0 handles the choice to view the permission, 1 the choice to decline, and
 * any other value the acceptance. Each branch first logs its analytics event, then acts. Case 0
 * either asks for location services or launches the permission request. When it asks for services,
 * it hands over a new instance with code 2, so whenever that callback runs, it takes the accept
 * branch. Case 1 and the default branch reach the dialog's listener, cast to
 * FuelSearchSectionController, and then dismiss the dialog.
 */
package com.brarilia.brarilia.location.dialog;

import com.brarilia.brarilia.analytics.AcceptBackgroundLocationPermission;
import com.brarilia.brarilia.analytics.ChooseNotToViewBackgroundLocationPermissionEvent;
import com.brarilia.brarilia.analytics.ChooseViewBackgroundLocationPermission;
import com.brarilia.brarilia.checkout.viewmodel.CallbackDispatcher;
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment;
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionController;
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;

/**
 * Click actions of LocationPermissionDialog, the background location permission dialog.
 */
public final class LocationDialogAction implements Function0 {

    /**
     * Selects which action invoke() runs.
     */
    public final int cellId;
    public final LocationPermissionDialog parent;

    public LocationDialogAction(LocationPermissionDialog permissionDialog, int i) {
        this.cellId = i;
        this.parent = permissionDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.cellId;
        LocationPermissionDialog locationPermissionDialog = this.parent;
        switch (i) {
            case 0:
                LocationDialogCompanion locationDialogCompanion = LocationPermissionDialog.Companion;
                locationPermissionDialog.getAnalytics().track(ChooseViewBackgroundLocationPermission.chooseViewBackgroundLocationPermission);

                // With background permission already granted, only location services remain to
                // check; the code-2 instance passed here runs the accept branch when invoked, and
                // the CallbackDispatcher with code 13 is the other callback handed over.
                if (com.brarilia.brarilia.extensions.FragmentExKt.isPermissionGranted(locationPermissionDialog, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    com.brarilia.brarilia.extensions.FragmentExKt.requestLocationServices(locationPermissionDialog, new LocationDialogAction(locationPermissionDialog, 2), new CallbackDispatcher(locationPermissionDialog, 13));
                } else {
                    // Without the permission, the registered launcher requests it; a null launcher
                    // means nothing is requested, and since this branch never dismisses, the
                    // dialog stays open.
                    androidx.activity.result.c cVar = locationPermissionDialog.permissionLauncher;
                    if (cVar != null) {
                        String[] strArr = {"android.permission.ACCESS_BACKGROUND_LOCATION"};
                        cVar.a(strArr, null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LocationDialogCompanion locationDialogCompanion2 = LocationPermissionDialog.Companion;
                locationPermissionDialog.getAnalytics().track(ChooseNotToViewBackgroundLocationPermissionEvent.chooseNotToViewBackgroundLocationPermission);
                LocationDialogCallback locationDialogCallback = locationPermissionDialog.listener;
                if (locationDialogCallback != null) {
                    // The cast requires the listener to be a FuelSearchSectionController; any
                    // other implementation throws ClassCastException here.
                    FuelSearchSectionController fuelSectionController = (FuelSearchSectionController) locationDialogCallback;
                    fuelSectionController.setSectionVisible(false);
                }
                // Dismissal happens whether or not a listener is attached.
                locationPermissionDialog.dismiss();
                return Unit.INSTANCE;
            default:
                LocationDialogCompanion locationDialogCompanion3 = LocationPermissionDialog.Companion;
                locationPermissionDialog.getAnalytics().track(AcceptBackgroundLocationPermission.INSTANCE);
                LocationDialogCallback locationDialogCallback2 = locationPermissionDialog.listener;
                if (locationDialogCallback2 != null) {
                    FuelSearchSectionController fuelSectionController2 = (FuelSearchSectionController) locationDialogCallback2;
                    FindFuelFragment fragment = (FindFuelFragment) fuelSectionController2.fragment;
                    // Its boolean result goes, together with the fragment's view model, into the
                    // coroutine block built below.
                    boolean checkLocationServicesEnabled = com.facebook.appevents.codeless.i.r(fragment, false);
                    FindFuelViewModel viewModel = fragment.getViewModel();

                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.CoroutineDispatcher ioScheduler = kotlinx.coroutines.Dispatchers.getIO();
                    androidx.compose.foundation.text.selection.o0 launchBlock =
                            new androidx.compose.foundation.text.selection.o0(viewModel, checkLocationServicesEnabled, null, 4);
                    // The block is launched in GlobalScope on the IO dispatcher, so it is not tied
                    // to the dialog's or the fragment's lifecycle and keeps running after the
                    // dismiss below.
                    kotlinx.coroutines.g0.q(kotlinx.coroutines.GlobalScope.INSTANCE, ioScheduler, null, launchBlock, 2);
                    // The controller drops its locationDialogDelegate reference once the accept
                    // work has been launched.
                    fuelSectionController2.locationDialogDelegate = null;
                }
                // As in case 1, the dialog is dismissed even when no listener is set.
                locationPermissionDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
