/*
 * Runs one of three full-screen map actions for a TruckStopFullScreenMapActivity when invoked.
 * Mode 0 starts the view model's current-location coroutine on the IO dispatcher. Mode 1 asks the
 * activity to request location permission. Any other mode toggles the map type on the main
 * dispatcher. Both coroutines are launched in viewModelScope, so they are cancelled when the view
 * model is cleared, and each is handed to launchJob under its own string key.
 */
package com.brarilia.brarilia.truckstop;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.base.JobsViewModel;
import com.brarilia.brarilia.truckstop.viewmodel.CurrentLocationLambda;
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.maps.GoogleMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TruckStopMapActionProvider implements Function0 {
    // Selects which map action invoke() performs.
    public final int mode;
    public final TruckStopFullScreenMapActivity activity;

    public TruckStopMapActionProvider(TruckStopFullScreenMapActivity truckStopFullScreenMapActivity, int i) {
        this.mode = i;
        this.activity = truckStopFullScreenMapActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                TruckStopViewModel viewModel = this.activity.getViewModel();
                // If getViewModel() returned null, calling getClass() throws NullPointerException
                // here, before any job is launched.
                viewModel.getClass();
                // The IO dispatcher keeps the location work off the main thread, and
                // CoroutineStart.DEFAULT schedules it at once.
                viewModel.launchJob("current-location", BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new CurrentLocationLambda(viewModel)));
                return Unit.INSTANCE;
            case 1:
                this.activity.requestLocationPermission();
                return Unit.INSTANCE;
            default:
                // The view model is used here only through launchJob, so the JobsViewModel type is
                // enough.
                JobsViewModel viewModel2 = this.activity.getViewModel();
                viewModel2.getClass();
                TruckStopFullScreenMapActivity mapActivity = this.activity;
                // The map switches between normal and hybrid; any other map type switches to
                // normal. Nothing happens while the map is not ready.
                Function2<CoroutineScope, Continuation<? super Unit>, Object> switchStyle = (scope, continuation) -> {
                    // The map is read when the coroutine runs, not when invoke() is called.
                    GoogleMap map = mapActivity.getGoogleMap();
                    if (map != null) {
                        map.setMapType(map.getMapType() == GoogleMap.MAP_TYPE_NORMAL ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL);
                    }
                    return Unit.INSTANCE;
                };
                // The Main dispatcher is needed because GoogleMap methods must be called on the UI
                // thread.
                viewModel2.launchJob("switch-default-map-style", BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, switchStyle));
                return Unit.INSTANCE;
        }
    }
}
