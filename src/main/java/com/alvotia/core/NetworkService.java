package com.alvotia.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** What the app has been allowed to do that the SDK's collection depends on. */
public class NetworkService {
    private final Context context;

    public NetworkService(Context context) {
        this.context = context;
    }

    public boolean isLocationPermissionGranted() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
