package com.brarilia.brarilia.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Window
import androidx.compose.ui.graphics.vector.d0
import androidx.core.view.f2
import androidx.core.view.g2
import androidx.core.view.i2
import androidx.fragment.app.x
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.DialogShowListener

fun x.applyTransparentDialogStatusBar() {
    // Returns without effect if the fragment is detached, its dialog does not exist yet, or the
    // dialog has no window.
    val context = this.context ?: return
    val dialog = this.dialog ?: return
    val window = dialog.window ?: return
    window.statusBarColor = context.getColor(android.R.color.transparent)
    val decorController = d0(window.decorView)
    val sdk = Build.VERSION.SDK_INT
    val controller = when {
        sdk >= 35 -> i2(window, decorController)
        sdk >= 30 -> g2(window, decorController)
        else -> f2(window, decorController)
    }
    controller.Z(true)
    controller.Y(true)
}

fun x.getDialogWindow(): Window? {
    return this.dialog?.window
}

fun x.makeDialogBackgroundTransparent() {
    this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

/**
 * Does nothing while the dialog is null, so call it only after the dialog has been created.
 */
fun x.setDialogAnimation() {
    getDialogWindow()?.setWindowAnimations(R.style.SlideFromBottomAnimation)

    dialog?.setOnShowListener(DialogShowListener(this, 1))
}
