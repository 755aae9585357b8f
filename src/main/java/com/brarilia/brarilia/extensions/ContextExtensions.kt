package com.brarilia.brarilia.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import com.brarilia.brarilia.R
import com.brarilia.brarilia.settings.delegate.MakeCallExt
import io.intercom.android.sdk.Intercom

/** Opens this app's page in the system settings, where the user can grant what was denied. */
fun Context.openAppSettings() = startActivity(
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)

// The names the screens call colorStateList by.
fun Context.getColorStateListCompat(@ColorRes colorRes: Int) = colorStateList(colorRes)
fun Context.getColorStateListOf(@ColorRes colorRes: Int) = colorStateList(colorRes)
fun Context.getColorCompat(@ColorRes colorRes: Int) = colorStateList(colorRes)
fun Context.getContextColor(@ColorRes colorRes: Int) = colorStateList(colorRes)

/** Opens the dialer with the support phone number filled in. */
fun Context.callSupport() = MakeCallExt.perform(this, getString(R.string.title_support_phone))

/** Opens the support chat (Intercom's messenger). */
fun Context.contactSupport() = Intercom.client().present()

/** Starts the app again from its launcher screen, clearing the task. */
fun Context.restart() {
    val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
    startActivity(Intent.makeRestartActivityTask(launch.component))
}

/** A context whose activity, if it has one, is neither finishing nor destroyed. */
fun Context.isValidContext() = (this as? Activity)?.let { !it.isFinishing && !it.isDestroyed } ?: true

/** Hides the soft keyboard from the focused view of this context's activity. */
fun Context.hideKeyboard() {
    (this as? Activity)?.hideKeyboard()
}

/** Hides the soft keyboard from view's window, by default the focused view's. */
fun Activity.hideKeyboard(view: View? = currentFocus) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow((view ?: window.decorView).windowToken, 0)
}

// The names the screens call these by.
fun Context.dialSupportNumber() = callSupport()
fun Context.showRoadsideAssistFragment() = contactSupport()
fun handleWarningAction(context: Context) = context.callSupport()
@JvmName("contactSupportOf")
fun contactSupport(context: Context) = context.contactSupport()
fun Context.isContextUsable() = isValidContext()
fun isContextActive(context: Context?) = context?.isValidContext() == true
fun Context.hapticFeedback() = vibrate()
fun Context.performClickFeedback() = vibrate()
fun getColor(context: Context, @ColorRes colorRes: Int): ColorStateList? = context.colorStateList(colorRes)

/** The calls some screens make by an object's name. */
object ContextExtensions {
    fun launch(context: Context) = context.callSupport()
}
