/*
 * Holds a NotificationManagerCompat for the given context, created on first read and reused after
 * that.
 */
package com.brarilia.brarilia.pushnotification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationDependencies(val context: Context) {

    private val notificationManagerLazy = lazy {
        NotificationManagerCompat.from(context)
    }

    val notificationManager by notificationManagerLazy
}
