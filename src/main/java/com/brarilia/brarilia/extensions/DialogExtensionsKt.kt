/*
 * Helpers that style a DialogFragment's window: a transparent status bar with dark icons, a
 * transparent background, and a slide-in animation with a show listener. Aliases route other names
 * to these helpers. Each helper does nothing while the dialog or its window is still null, so it
 * has an effect only once the dialog exists.
 */
package com.brarilia.brarilia.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.DialogShowListener

fun DialogFragment.applyTransparentDialogStatusBar() {
    // Returns quietly when the fragment is detached or its dialog has not been created yet.
    val context = this.context ?: return
    val dialog = this.dialog ?: return
    val window = dialog.window ?: return
    window.statusBarColor = context.getColor(android.R.color.transparent)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = true
    controller.isAppearanceLightNavigationBars = true
}

fun DialogFragment.getDialogWindow(): Window? {
    return this.dialog?.window
}

fun DialogFragment.makeDialogBackgroundTransparent() {
    this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

fun DialogFragment.setDialogAnimation() {
    getDialogWindow()?.setWindowAnimations(R.style.SlideFromBottomAnimation)

    // Dialog keeps one show listener, so this replaces any listener set on the dialog earlier.
    dialog?.setOnShowListener(DialogShowListener(this, 1))
}

// The names the dialogs call these by.
fun DialogFragment.initFragment() = makeDialogBackgroundTransparent()
/**
 * Whatever their names say, each of these only clears the window background. None of them rounds
 * corners or reads insets.
 */
fun DialogFragment.prepareDialog() = makeDialogBackgroundTransparent()
fun DialogFragment.configureDialog() = makeDialogBackgroundTransparent()
fun DialogFragment.prepareFragment() = makeDialogBackgroundTransparent()
/**
 * These two only set the slide animation and the show listener. Nothing here makes the window full
 * screen.
 */
fun DialogFragment.setupFullScreenWindow() = setDialogAnimation()
fun DialogFragment.enterFullscreenMode() = setDialogAnimation()
fun DialogFragment.adjustForInsets() = makeDialogBackgroundTransparent()
fun DialogFragment.applyBottomInsets() = makeDialogBackgroundTransparent()
fun DialogFragment.setRoundedDialogBackground() = makeDialogBackgroundTransparent()
fun DialogFragment.setRoundedContainerBackground() = makeDialogBackgroundTransparent()
fun DialogFragment.setupDialogWindow() = makeDialogBackgroundTransparent()
/**
 * Both names make the status bar transparent and give dark icons to both bars.
 */
fun DialogFragment.updateStatusBar() = applyTransparentDialogStatusBar()
fun DialogFragment.updateNavigationBar() = applyTransparentDialogStatusBar()

/** The calls some dialogs make by an object's name. */
object FragmentExtensions {
    fun applyDialogStyle(fragment: DialogFragment) = fragment.makeDialogBackgroundTransparent()
}
