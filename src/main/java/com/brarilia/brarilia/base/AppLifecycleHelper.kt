package com.brarilia.brarilia.base

import android.app.Application

/**
 * The app-wide activity lifecycle tracker that every screen is given
 * (di.params.ActivityLifecycleTracker does this work).
 */
typealias AppLifecycleHelper = Application.ActivityLifecycleCallbacks
