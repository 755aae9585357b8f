// Stand-in for the R8 name `com.amplitude.android.utilities.c` (the Amplitude SDK is not on the class
// path): the activity lifecycle observer that the Application registers for Amplitude after start-up.
// Like Amplitude's own observer it queues each activity callback (the activity and its kind) for the
// client to read; the class under this name isn't in the tree, so the kinds are Amplitude's.
package com.amplitude.android.utilities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

class c(val application: Application) : Application.ActivityLifecycleCallbacks {

    /** One activity callback: the activity it came from and its kind ("Created", "Resumed"...). */
    data class Event(val activity: WeakReference<Activity>, val type: String)

    val events = ConcurrentLinkedQueue<Event>()

    private fun add(activity: Activity, type: String) {
        events.add(Event(WeakReference(activity), type))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = add(activity, "Created")
    override fun onActivityStarted(activity: Activity) = add(activity, "Started")
    override fun onActivityResumed(activity: Activity) = add(activity, "Resumed")
    override fun onActivityPaused(activity: Activity) = add(activity, "Paused")
    override fun onActivityStopped(activity: Activity) = add(activity, "Stopped")
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = add(activity, "Destroyed")
}
