package com.brarilia.brarilia.payment

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.base.ErrorModel
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.goOnline
import com.brarilia.brarilia.settings.fragment.MoreFragment
import com.brarilia.brarilia.spendaccount.SpendAccountDashboardFragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shows the server's message, as the app's error mappers do for a presentable error. */
object Errors : ErrorReporter, ErrorHandler {
    override fun report(error: Error, level: AppLogger.Level, userMessage: String?, logMessage: String?) =
        ErrorModel(userMessage ?: error.message ?: "Something went wrong")

    override fun logMessage(loggMessage: String, level: AppLogger.Level) = Unit
    override fun handle(error: Error) = ErrorHandler.ErrorModel(error.message ?: "Something went wrong")
}

/** A themed screen to show the dialogs on. */
fun hostActivity(): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.AppTheme)
    return controller.setup().get().apply { setContentView(FrameLayout(this)) }
}

fun <T : DialogFragment> AppCompatActivity.show(dialog: T): T {
    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    supportFragmentManager.executePendingTransactions()
    return dialog
}

/** A tap after a second on screen (taps sooner after the last one are dropped as repeats). */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
}

/** Runs the main thread until [done] holds (the view models answer from the IO dispatcher), ten seconds at most (loaded machines). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The intent that the main screen, opened on [page] for the driver signed in with appGraph, sends
 * when [open] taps its way to a screen; the main screen is closed before it is returned.
 */
fun intentFromTab(page: MainNavigationActivity.InitialPage, open: (MainNavigationActivity) -> Unit): Intent {
    goOnline()
    val app = ApplicationProvider.getApplicationContext<Application>()
    val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, MainNavigationActivity.createIntent(app, initialPage = page)).setup()
    try {
        open(shell.get())
        return shadowOf(shell.get()).nextStartedActivity!!
    } finally {
        shell.pause().stop().destroy()
    }
}

/** The payment manager's intent, as the More tab's "payment methods" row sends it. */
fun paymentManagerFromMoreTab(): Intent = intentFromTab(MainNavigationActivity.InitialPage.MORE) { shell ->
    val more = shell.supportFragmentManager.fragments.first { it is MoreFragment } as MoreFragment
    idleUntil { more.binding.textName.text.isNotEmpty() }
    tap(more.binding.textPaymentMethods)
}

/** The intent that a tap on [button] of the Spend tab's dashboard sends, once the owner's account is loaded. */
fun spendDashboardIntent(button: Int): Intent = intentFromTab(MainNavigationActivity.InitialPage.SPEND) { shell ->
    var dashboard: SpendAccountDashboardFragment? = null
    idleUntil {
        dashboard = shell.spendAccountFragment?.childFragmentManager?.fragments?.filterIsInstance<SpendAccountDashboardFragment>()?.firstOrNull()
        dashboard?.spendAccountViewModel?.carrierAccount != null
    }
    tap(dashboard!!.requireView().findViewById(button)!!)
}
