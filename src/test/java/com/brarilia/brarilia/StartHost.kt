package com.brarilia.brarilia

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the start (the README's start command): Android, as Robolectric plays it
 * (with the manifest's content providers installed before Application.onCreate: host/AndroidProcess).
 * The launcher activity is started by the launcher intent, and each screen that hands over to the next is followed. What each screen
 * shows is printed: its class and the texts on it, then the screen it starts.
 */
@RunWith(RobolectricTestRunner::class)
class StartHost {

    @Test
    fun start() {
        // The stand-in backend first: it points the app's custom environment at itself.
        val backend = StandInBackend.start()
        try {
            run()
        } finally {
            backend.stop()
        }
    }

    private fun run() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The custom environment, the stand-in's (the manifest's package is the production one).
        whileLooping {
            GlobalContext.get().get<SessionRepository>(named<DefaultSessionRepository>())
                .setSelectedEnvironment(EnvironmentConfig.CUSTOM)
        }
        var intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: error("The manifest names no launcher activity")
        val shown = mutableSetOf<String>()
        while (shown.add(intent.component!!.className)) {
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            val next = waitForNextScreen(activity)
            println("Screen: ${screen.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            intent = next ?: break
            println("  starts ${intent.component?.className}")
            if (runCatching { Class.forName(intent.component!!.className) }.isFailure) {
                println("  (that screen isn't in the build)")
                break
            }
        }
    }

    /** Runs the main thread until the screen starts another or a while passes with none. */
    private fun waitForNextScreen(activity: Activity) = run {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        var next = shadowOf(activity).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            looper.idle()
            Thread.sleep(50)
            next = shadowOf(activity).nextStartedActivity
        }
        next
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
