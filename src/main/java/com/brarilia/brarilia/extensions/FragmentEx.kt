/*
 * Extensions that let a fragment check and request location permissions, verify the device's
 * location settings, and run callbacks depending on the outcome, plus small helpers for toasts,
 * the keyboard, the status bar and starting activities. The location flows first call
 * arePermissionsForLocationGranted and then requestLocationServices. requestLocationServices hands
 * the host activity to LocationSettingsChecker and turns any failure into an optional
 * LocationRequestResolver.
 */
package com.brarilia.brarilia.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.common.location.LocationSettingsChecker

fun Fragment.requestPermissionsForLocation(requestCode: Int) {
    requestPermissions(
        requestCode,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

/**
 * Both fine and coarse permissions must be granted, and a detached fragment yields false because
 * isPermissionGranted does.
 */
fun Fragment.arePermissionsForLocationGranted(): Boolean {
    return this.run {
        isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

fun Fragment.isPermissionGranted(permission: String): Boolean {
    return this.activity?.run {
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    } ?: false

}

fun Fragment.changeStatusBarColorWithLightTheme(@ColorInt colorInt: Int) {
    activity?.let { activity ->

        // Updating status bar color
        activity.window.statusBarColor = colorInt

        // Updating status bar icons
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
            true

    }
}

fun Fragment.closeSoftKeyboard() {
    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
        view?.windowToken, 0
    )
}

fun Fragment.requestPermissions(
    permissionIdentifier: Int,
    vararg permission: String
) {
    // Forwards the vararg array unchanged to Fragment's array-based requestPermissions, with the
    // request code second.
    requestPermissions(permission, permissionIdentifier)
}

fun Fragment.requestLocationServices(
    onSuccessListener: () -> Unit,
    onFailureListener: ((LocationRequestResolver?) -> Unit)? = null
) {
    // Without a host activity, neither listener is invoked.
    activity?.let {
        LocationSettingsChecker.requestLocationSettings(it, {
            onSuccessListener.invoke()
        }, {
            // A ResolvableApiException means the user can fix the settings failure, so it is
            // wrapped for the caller to resolve; other failures pass null.
            if (it is ResolvableApiException) {
                onFailureListener?.invoke(LocationRequestResolver(it))
            } else {
                onFailureListener?.invoke(null)
            }
        })
    }
}

fun Fragment.showToast(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}

fun <T : Activity> Fragment.startActivity(activity: Class<T>) {
    startActivity(Intent(this.activity, activity))
}

fun <T : Activity> Fragment.startActivity(activity: Class<T>, extras: Bundle) {
    startActivity(
        Intent(context, activity).apply {
            putExtras(extras)
        }
    )
}

fun Fragment.runWhenLocationEnabled(
    action: () -> Unit,
    negativeAction: (() -> Unit)? = null
) {
    // A missing permission goes straight to negativeAction, and no permission request is made,
    // unlike in runWithLocationCheck.
    if (arePermissionsForLocationGranted()) {
        requestLocationServices(action) {
            negativeAction?.invoke()
        }
    } else {
        negativeAction?.invoke()
    }
}

fun Fragment.runWithLocationCheck(
    requestCode: Int,
    action: () -> Unit,
    negativeAction: (() -> Unit)? = null
) {
    // A detached fragment returns before either action runs.
    val activity = activity ?: return
    if (arePermissionsForLocationGranted()) {
        requestLocationServices(action) {
            // negativeAction runs first; the resolver is then started under requestCode only when
            // the failure was resolvable.
            negativeAction?.invoke()
            it?.resolve(activity, requestCode)
        }
    } else {
        // The permission result comes back later under the same requestCode, and action is not
        // retried here.
        negativeAction?.invoke()
        requestPermissionsForLocation(requestCode)
    }
}

fun Fragment.runCheckingLocationServices(requestCode: Int, action: () -> Unit) {
    activity?.run {
        requestLocationServices(action) {
            // A failure with no resolver invokes nothing, since this variant has no negative
            // callback.
            it?.resolve(this, requestCode)
        }
    }
}

/** The name some screens call changeStatusBarColorWithLightTheme by. */
fun Fragment.setStatusBar(@ColorInt colorInt: Int) = changeStatusBarColorWithLightTheme(colorInt)
