package com.brarilia.brarilia.payment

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
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
