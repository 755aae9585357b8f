package com.alvotia.core;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/** Whether the app's manifest declares the receivers and services a module needs. */
public final class ManifestChecker {
    private final Context context;

    private ManifestChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ManifestChecker getInstance(Context context) {
        return new ManifestChecker(context);
    }

    public boolean check(List<Class<?>> components) {
        PackageManager pm = context.getPackageManager();
        for (Class<?> component : components) {
            ComponentName name = new ComponentName(context, component);
            try {
                if (BroadcastReceiver.class.isAssignableFrom(component)) {
                    pm.getReceiverInfo(name, 0);
                } else if (Service.class.isAssignableFrom(component)) {
                    pm.getServiceInfo(name, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return true;
    }
}
