/*
 * Keeps a reference to the AppCompatActivity in the foreground by acting as activity lifecycle
 * callbacks: creation and resume set it, and pause clears it.
 */
package com.brarilia.brarilia.di.params

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Tracks the current activity
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    var currentActivity: AppCompatActivity? = null

    override fun onActivityPaused(activity: Activity) {
        // Cleared on any pause, so the value is null between one activity's pause and the next
        // one's resume, and stays null if the resumed activity is not an AppCompatActivity.
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is AppCompatActivity) {
            currentActivity = activity
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        //noop
    }

    override fun onActivityStarted(activity: Activity) {
        //noop
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //noop
    }

    override fun onActivityStopped(activity: Activity) {
        //noop
    }
}
