package com.brarilia.brarilia.account

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.splash.SplashActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The launcher's start, as on the device: the splash (its sync and prefetches) runs until it hands over, then closes. */
fun startFromLauncher() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val deadline = System.currentTimeMillis() + 60_000
    while (shadowOf(splash.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertNotNull(shadowOf(splash.get()).nextStartedActivity)
    splash.pause().stop().destroy()
}
