/*
 * Extension functions that let screens set system bar colours and icon appearance, enter immersive
 * mode, adjust the support action bar, show a failure dialog or a toast, swap fragments, and start
 * one activity while finishing the current one. The bar helpers keep no state. Each call builds a
 * new WindowInsetsControllerCompat over the window's decor view, so whichever call runs last
 * decides the look. The wrappers near the end only forward to these helpers under other names, and
 * the ActivityExtensions object forwards one call for code that calls through an object.
 */
@file:JvmName("ActivityExtensionsKt")

package com.brarilia.brarilia.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.FailureDialogFragment

/**
 * Paints both bars the same colour. With light appearance switched off on both bars, their icons
 * are drawn light, so this suits a dark colour.
 */
fun Activity.applyWindowColors(color: Int) {
    window.statusBarColor = color
    window.navigationBarColor = color

    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = false
    controller.isAppearanceLightNavigationBars = false
}

fun FragmentActivity.setStatusBarColorAndIcons(color: Int, isDark: Boolean) {
    window.statusBarColor = color
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    // When isDark is true, the status bar gets light appearance, which means dark icons. The
    // navigation bar always gets dark icons, whatever the argument.
    controller.isAppearanceLightStatusBars = isDark
    controller.isAppearanceLightNavigationBars = true
}

fun Activity.enterImmersiveMode() {
    // On API 30 (R) and later, the window insets controller hides both bars. If that controller is
    // null, nothing is hidden, but the decor still stops fitting the system windows. Older
    // versions set the legacy sticky immersive flags instead.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        val controller = window.insetsController
        controller?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        // A swipe shows the bars for a short time, and they then hide again by themselves.
        controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

fun FragmentActivity.setStatusBarColor(color: Int, isDark: Boolean) = setStatusBarColorAndIcons(color, isDark)

fun AppCompatActivity.hideActionBar() {
    supportActionBar?.hide()
}

fun AppCompatActivity.setDefaultStatusBar() {
    // The theme background colour goes with dark icons on both bars, because both bars get light
    // appearance.
    window.statusBarColor = getColor(R.color.colors_background_default_primary)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = true
    controller.isAppearanceLightNavigationBars = true
}

fun AppCompatActivity.setTransparentStatusBar() {
    window.statusBarColor = Color.TRANSPARENT
    // With decor fitting turned off, the layout extends under the transparent status bar, so the
    // screen's views must handle the insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = true
    controller.isAppearanceLightNavigationBars = true
}

fun AppCompatActivity.setActionBarTitle(titleRes: Int) {
    // Does nothing when the activity has no support action bar. The same holds for
    // enableHomeButton.
    supportActionBar?.title = getString(titleRes)
}

fun AppCompatActivity.enableHomeButton() {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
}

fun AppCompatActivity.showFailureDialog(message: String) {
    // Each call adds a new dialog under the same tag, so two quick calls show two dialogs.
    FailureDialogFragment.newInstance(0, message)
        .show(supportFragmentManager, "DefaultFailureDialog")
}

fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(containerId, fragment, null)
    // commit() schedules the replace instead of running it at once. Calling it after the activity
    // has saved its state throws IllegalStateException.
    transaction.commit()
}

fun AppCompatActivity.showMessage(message: String) {
    // Messages longer than 70 characters go to the failure dialog. A 71-character message opens
    // the dialog, and a 70-character one becomes a toast posted to the UI thread.
    if (message.length > 70) {
        showFailureDialog(message)
    } else {
        runOnUiThread { setScreenTitle(message) }
    }
}

/** Shows a short message over the screen (showMessage's short path). */
fun AppCompatActivity.setScreenTitle(message: String) = showToast(message)

fun Activity.startActivityAndFinish(intent: Intent, removeTask: Boolean) {
    startActivity(intent)
    // finishAndRemoveTask also removes the task from recents, while finish only closes this
    // activity. Both run after startActivity has been called.
    if (removeTask) finishAndRemoveTask() else finish()
}

/** Opens the support chat from a screen. */
fun Activity.openSupport() = contactSupport()

// The names the screens call these by.
fun AppCompatActivity.configureActionBar() = enableHomeButton()
/**
 * resetActionBar turns the home button on, exactly as configureActionBar does. The four window
 * names below all apply the default status bar and never read insets. launchActivity and
 * runAndFinish are the same call.
 */
fun AppCompatActivity.resetActionBar() = enableHomeButton()
fun AppCompatActivity.configureWindow() = setDefaultStatusBar()
fun AppCompatActivity.configureStatusBar() = setDefaultStatusBar()
fun AppCompatActivity.setupWindow() = setDefaultStatusBar()
fun AppCompatActivity.setupInsets() = setDefaultStatusBar()
fun Activity.finishFromContext() = finish()
fun Activity.launchActivity(intent: Intent, removeTask: Boolean) = startActivityAndFinish(intent, removeTask)
fun Activity.runAndFinish(intent: Intent, removeTask: Boolean) = startActivityAndFinish(intent, removeTask)

/** The calls some screens make by an object's name. */
object ActivityExtensions {
    // Besides clearing the status bar colour, this lets content draw behind the bars.
    fun applyWindowSettings(activity: AppCompatActivity) = activity.setTransparentStatusBar()
}
