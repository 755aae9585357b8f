package com.brarilia.brarilia.extensions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.api.ResolvableApiException
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.common.location.LocationSettingsChecker

/**
 * Change status bar color and set its icons to be dark color to be seen easily.
 */
fun AppCompatActivity.changeStatusBarColorWithLightTheme(@ColorInt colorInt: Int) {
    window.statusBarColor = colorInt
    // true gives dark icons, for light backgrounds.
    WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightStatusBars = true
}

/**
 * Change status bar color and set its icons to be light color to be seen easily.
 */
fun AppCompatActivity.changeStatusBarColor(@ColorInt colorInt: Int) {
    window.statusBarColor = colorInt
    WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightStatusBars = false
}

/**
 * Changes status bar color to transparent and view behind.
 */
fun AppCompatActivity.makeStatusBarTransparent() {
    window.statusBarColor = Color.TRANSPARENT
    // Content draws behind the status bar, so views must apply the insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightStatusBars = true
}

fun AppCompatActivity.showBackArrowButton() {
    // This is a no-op when the activity has no support action bar.
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
}

fun AppCompatActivity.hideBackArrowButton() {
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.setDisplayShowHomeEnabled(false)
}

/**
 * Both fine and coarse must be granted. Holding coarse alone returns false.
 */
fun AppCompatActivity.arePermissionsForLocationGranted(): Boolean {
    return isPermissionGranted(ACCESS_FINE_LOCATION) && isPermissionGranted(
        ACCESS_COARSE_LOCATION
    )
}

fun AppCompatActivity.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun AppCompatActivity.requestPermissions(
    permissionIdentifier: Int,
    vararg permission: String
) {
    ActivityCompat.requestPermissions(this, permission, permissionIdentifier)
}

fun Activity.showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}

fun <T : Activity> Activity.startActivity(activity: Class<T>) {
    startActivity(Intent(this, activity))
}

fun <T : Activity> Activity.startActivityFinishingThis(activity: Class<T>) {
    // Starts the next activity before finishing, so this one is still valid for the call.
    startActivity(activity)
    finish()
}

/**
 * Creates an activity of the type passed in and adding the flags provided to the activity intent.
 */
fun <T : Activity> Activity.startActivity(activity: Class<T>, vararg flags: Int) {
    val intent = Intent(this, activity)
    // Each flag is ORed into the intent. With no flags, this is a plain start.
    flags.forEach {
        intent.addFlags(it)
    }

    startActivity(intent)
}

fun <T : Activity> Activity.startActivityForResult(
    activity: Class<T>,
    requestCode: Int,
    extras: Bundle
) {
    val intent = Intent(this, activity)
    intent.putExtras(extras)
    startActivityForResult(intent, requestCode)
}

fun <T : Activity> Activity.startActivity(activity: Class<T>, extras: Bundle) {
    val intent = Intent(this, activity)
    intent.putExtras(extras)
    startActivity(intent)
}

fun <T : Activity> Activity.startActivityFinishingThis(activity: Class<T>, extras: Bundle) {
    startActivity(activity, extras)
    finish()
}

fun AppCompatActivity.showFragment(containerId: Int, fragment: Fragment) {
    // replace removes whatever is in the container. It is not added to the back stack, and commit
    // throws if called after state is saved.
    supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment)
        .commit()
}

/**
 * Returns a Fragment of the type [fragmentType] if found in the FragmentManager
 */
fun <T : Fragment> AppCompatActivity.findFragmentByType(fragmentType: Class<T>): T? {
    // This searches only fragments currently added to this manager, not child fragments, and
    // returns the first instance of the type.
    return supportFragmentManager.fragments.find {
        fragmentType.isInstance(it)
    } as T?
}

/**
 * Same rule as the AppCompatActivity variant: a coarse-only grant returns false.
 */
fun Activity.arePermissionsForLocationGranted(): Boolean {
    return isPermissionGranted(ACCESS_FINE_LOCATION) && isPermissionGranted(
        ACCESS_COARSE_LOCATION
    )
}

fun Activity.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Executes [action] only if required location permissions are granted and location services are
 * enabled. Otherwise [negativeAction] is invoked and the permissions or location services are requested.
 */
fun Activity.runWithLocationCheck(
    requestCode: Int,
    action: () -> Unit,
    negativeAction: (() -> Unit)? = null
) =
    when {
        // With permissions already held, services are checked next. On failure, negativeAction
        // runs first. The system dialog is shown only when the resolver is non-null, and its
        // outcome comes back through onActivityResult with requestCode. action is not retried
        // automatically.
        arePermissionsForLocationGranted() -> requestLocationServices(
            onSuccessListener = {
                action()
            },
            onFailureListener = { resolverObserver ->
                negativeAction?.invoke()
                resolverObserver?.resolve(this, requestCode)
            }
        )

        else -> {
            // negativeAction runs before the permission prompt. The grant result arrives in
            // onRequestPermissionsResult under requestCode, and action is not rerun here.
            negativeAction?.invoke()
            requestPermissionsForLocation(requestCode)
        }
    }

/**
 * Checks if location services are enabled and requests if not
 * @param [onSuccessListener]: Called when location services are enabled
 * @param [onFailureListener]: Called when exception occurs and location services are disabled
 */
fun Activity.requestLocationServices(
    onSuccessListener: () -> Unit,
    onFailureListener: ((LocationRequestResolver?) -> Unit)? = null
) {
    LocationSettingsChecker.requestLocationSettings(
        this,
        onSuccessListener = {
            onSuccessListener.invoke()
        },
        function = {
            if (it is ResolvableApiException) {
                // A resolver is passed only for a ResolvableApiException. Any other failure passes
                // null, so the caller has no dialog to show.
                onFailureListener?.invoke(
                    LocationRequestResolver(exception = it)
                )
            } else {
                onFailureListener?.invoke(null)
            }
        }
    )
}

fun Activity.requestPermissionsForLocation(requestCode: Int) {
    requestPermissions(requestCode, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
}

fun Activity.requestPermissions(
    permissionIdentifier: Int,
    vararg permission: String
) {
    // This resolves to the framework member Activity.requestPermissions(Array, Int), not to this
    // extension, so it does not recurse.
    requestPermissions(permission, permissionIdentifier)
}

fun AppCompatActivity.runIfNotFinishing(
    body: () -> Unit
) {
    val lifecycle = this.lifecycle
    // The body is dropped, not deferred, unless the activity is at least RESUMED and not
    // finishing.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !this.isFinishing) {
        body()
    }
}
