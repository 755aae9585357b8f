package com.brarilia.brarilia.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.q
import androidx.compose.ui.graphics.vector.d0
import androidx.core.view.f2
import androidx.core.view.g2
import androidx.core.view.i2
import androidx.fragment.app.j0
import androidx.fragment.app.o0
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.rewards.EarnedPointsActivity
import com.brarilia.brarilia.web.CustomWebActivity

fun CustomWebActivity.applyWindowColors(color: Int) {
    window.statusBarColor = color
    window.navigationBarColor = color

    val decorController = d0(window.decorView)
    val sdk = Build.VERSION.SDK_INT
    // The controller class is chosen by API level: 35 and up, 30 to 34, or below 30. The same
    // pattern repeats in the helpers below.
    val controller = when {
        sdk >= 35 -> i2(window, decorController)
        sdk >= 30 -> g2(window, decorController)
        else -> f2(window, decorController)
    }
    // This screen passes false to both flags, while the other helpers pass true.
    controller.Z(false)
    controller.Y(false)
}

fun o0.setStatusBarColorAndIcons(color: Int, isDark: Boolean) {
    window.statusBarColor = color
    val decorController = d0(window.decorView)
    val sdk = Build.VERSION.SDK_INT
    val controller = when {
        sdk >= 35 -> i2(window, decorController)
        sdk >= 30 -> g2(window, decorController)
        else -> f2(window, decorController)
    }
    controller.Z(isDark)
    controller.Y(true)
}

fun EarnedPointsActivity.enterImmersiveMode() {
    // API 30 and up hides the bars through WindowInsetsController. Older versions fall back to the
    // deprecated systemUiVisibility flags.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        val controller = window.insetsController
        controller?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        // Hidden bars come back only for a while after a swipe instead of staying visible.
        controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

fun q.hideActionBar() {
    supportActionBar?.r()
}

fun q.setDefaultStatusBar() {
    window.statusBarColor = getColor(R.color.colors_background_default_primary)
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

fun q.setTransparentStatusBar() {
    window.statusBarColor = Color.TRANSPARENT
    // The window is passed with false before the controller flags are set.
    com.facebook.appevents.codeless.i.W(window, false)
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

fun q.setActionBarTitle(titleRes: Int) {
    supportActionBar?.x(getString(titleRes))
}

fun q.enableHomeButton() {
    supportActionBar?.o(true)
    supportActionBar?.q(true)
}

fun q.showFailureDialog(message: String) {
    FailureDialogFragment.newInstance(0, message)
        .show(supportFragmentManager, "DefaultFailureDialog")
}

fun q.replaceFragment(containerId: Int, fragment: j0) {
    val transaction = androidx.fragment.app.a(supportFragmentManager)
    transaction.f(containerId, fragment, null)
    transaction.k()
}

fun q.showMessage(message: String) {
    // Messages longer than 70 characters open a failure dialog. Messages of 70 characters or fewer
    // are posted to the UI thread.
    if (message.length > 70) {
        showFailureDialog(message)
    } else {
        runOnUiThread(androidx.work.impl.constraints.trackers.e(24, this, message))
    }
}

fun Activity.startActivityAndFinish(intent: Intent, removeTask: Boolean) {
    // The next activity starts before this one finishes. With removeTask set, the task is also
    // removed from recents.
    startActivity(intent)
    if (removeTask) finishAndRemoveTask() else finish()
}
