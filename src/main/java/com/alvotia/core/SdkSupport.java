package com.alvotia.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Which PackageManager APIs this Android version has. */
public final class SdkSupport {
    private SdkSupport() {
    }

    public static boolean isPackageInfoFlagsSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isSigningInfoSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isInstallSourceInfoSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isChecksumSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
